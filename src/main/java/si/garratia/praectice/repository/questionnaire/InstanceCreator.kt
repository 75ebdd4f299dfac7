package si.garratia.praectice.repository.questionnaire

import com.google.crypto.tink.util.b
import si.garratia.praectice.network.api.QuestionnaireApi

/**
 * Creates a new instance in the backend for a specific questionnaire.
 */
class InstanceCreator(private var apiHolder: b,
                      private var questionnaireUuid: String,
                      private var instanceName: String,
                      private var owner: String) {

    /**
     * All three arguments are Strings, so their order must match createNewInstance's parameters:
     * questionnaireUuid, then instanceName, then owner.
     */
    suspend operator fun invoke() : Any{
        return ((apiHolder.g_2 as b).g_2 as QuestionnaireApi).createNewInstance(questionnaireUuid, instanceName, owner)
    }
}
