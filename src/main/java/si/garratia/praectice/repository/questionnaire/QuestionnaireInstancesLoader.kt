package si.garratia.praectice.repository.questionnaire

import com.google.crypto.tink.util.b
import si.garratia.praectice.network.api.QuestionnaireApi

class QuestionnaireInstancesLoader(private var apiHolder: b,
                                   private var tag: String,
                                   private var questionnaireUuid: String) {
    suspend operator fun invoke(): Any {
        // The tag goes first, then questionnaireUuid, the same order as the constructor arguments.
        return ((apiHolder.g_2 as b).g_2 as QuestionnaireApi).getQuestionnaireInstancesForTag(tag, questionnaireUuid)
    }
}
