package si.garratia.praectice.repository.questionnaire

import com.google.crypto.tink.util.b
import retrofit2.Response
import si.garratia.praectice.network.api.QuestionnaireApi

/**
 * Creates a new instance in the backend for a specific questionnaire.
 */
class InstanceCreator(private var apiHolder: b,
                      private var questionnaireUuid: String,
                      private var instanceUuid: String,
                      private var tag: String) {

    /**
     * All three arguments are Strings, so their order must match createNewInstance's parameters:
     * questionnaireUuid, then instanceUuid, then tag.
     */
    suspend operator fun invoke(): Response<*> {
        return ((apiHolder.g_2 as b).g_2 as QuestionnaireApi).createNewInstance(questionnaireUuid, instanceUuid, tag)
    }
}
