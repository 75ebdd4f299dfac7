package si.garratia.praectice.repository.questionnaire

import com.google.crypto.tink.util.b
import retrofit2.Response
import si.garratia.praectice.network.api.QuestionnaireApi

/**
 * Loads a questionnaire by its UUID.
 */
class QuestionnaireByUuidLoader(private var apiHolder: b,
                                private val uuid: String) {

    suspend operator fun invoke(): Response<*> {
        // The uuid is passed on as given; no format check happens here.
        return ((apiHolder.g_2 as b).g_2 as QuestionnaireApi).getQuestionnaireByUuid(uuid)
    }
}
