package si.garratia.praectice.repository.questionnaire

import com.google.crypto.tink.util.b
import retrofit2.Response
import si.garratia.praectice.network.api.QuestionnaireApi

class QuestionnaireCompleter(private var apiHolder: b,
                             private var questionnaireUuid: String,
                             private var instanceUuid: String) {
    /**
     * Returns the API result untyped as Any, so callers must cast it themselves.
     */
    suspend operator fun invoke(): Response<*> {
        return ((apiHolder.g_2 as b).g_2 as QuestionnaireApi).completeQuestionnaireByUuid(questionnaireUuid, instanceUuid)
    }
}
