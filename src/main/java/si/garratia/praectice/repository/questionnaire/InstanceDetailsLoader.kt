package si.garratia.praectice.repository.questionnaire

import com.google.crypto.tink.util.b
import retrofit2.Response
import si.garratia.praectice.network.api.QuestionnaireApi

class InstanceDetailsLoader(private var apiHolder: b,
                            private var questionnaireUuid: String,
                            private var instanceUuid: String) {
    suspend operator fun invoke(): Response<*> {
        // Both identifiers are Strings, so swapping questionnaireUuid and instanceUuid still
        // compiles.
        return ((apiHolder.g_2 as b).g_2 as QuestionnaireApi).getInstanceDetails(questionnaireUuid, instanceUuid)
    }
}
