/*
 * Fetches the details of one questionnaire instance through QuestionnaireApi.getInstanceDetails.
 * The class acts as a suspend function that returns the Retrofit Response.
 */
package si.garratia.praectice.repository.questionnaire

import si.garratia.praectice.FarmRepositoryImpl
import si.garratia.praectice.repository.RemoteDataSource
import retrofit2.Response
import si.garratia.praectice.network.api.QuestionnaireApi

class InstanceDetailsLoader(private var apiHolder: FarmRepositoryImpl,
                            private var questionnaireUuid: String,
                            private var instanceUuid: String) : suspend () -> Response<*> {
    override suspend fun invoke(): Response<*> {
        // The API is reached by casting apiHolder.api to RemoteDataSource, then casting its api to
        // QuestionnaireApi.
        return ((apiHolder.api as RemoteDataSource).api as QuestionnaireApi).getInstanceDetails(questionnaireUuid, instanceUuid)
    }
}
