package si.garratia.praectice.repository.questionnaire

import com.google.crypto.tink.util.b
import retrofit2.Response
import si.garratia.praectice.network.api.QuestionnaireApi

class QuestionnaireInstancesLoader(private var apiHolder: b,
                                   private var questionnaireUuid: String,
                                   private var tag: String) {
    suspend operator fun invoke(): Response<*> {
        // questionnaireUuid goes first, then the tag, the same order as the constructor arguments.
        return ((apiHolder.g_2 as b).g_2 as QuestionnaireApi).getQuestionnaireInstancesForTag(questionnaireUuid, tag)
    }
}
