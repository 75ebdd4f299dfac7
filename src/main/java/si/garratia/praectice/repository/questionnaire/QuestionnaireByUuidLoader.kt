/*
 * Fetches one questionnaire through QuestionnaireApi.getQuestionnaireByUuid. The loader is a
 * suspend function, so callers run the request just by invoking it and get the raw Retrofit
 * Response back.
 */
package si.garratia.praectice.repository.questionnaire

import si.garratia.praectice.FarmRepositoryImpl
import si.garratia.praectice.repository.RemoteDataSource
import retrofit2.Response
import si.garratia.praectice.network.api.QuestionnaireApi

/**
 * Loads a questionnaire by its UUID.
 */
class QuestionnaireByUuidLoader(private var apiHolder: FarmRepositoryImpl,
                                private val uuid: String) : suspend () -> Response<*> {

    override suspend fun invoke(): Response<*> {
        return ((apiHolder.api as RemoteDataSource).api as QuestionnaireApi).getQuestionnaireByUuid(uuid)
    }
}
