/*
 * Marks one questionnaire instance as completed through
 * QuestionnaireApi.completeQuestionnaireByUuid. The class acts as a suspend function that returns
 * the Retrofit Response.
 */
package si.garratia.praectice.repository.questionnaire

import si.garratia.praectice.FarmRepositoryImpl
import si.garratia.praectice.repository.RemoteDataSource
import retrofit2.Response
import si.garratia.praectice.network.api.QuestionnaireApi

class QuestionnaireCompleter(private var apiHolder: FarmRepositoryImpl,
                             private var questionnaireUuid: String,
                             private var instanceUuid: String) : suspend () -> Response<*> {
    override suspend fun invoke(): Response<*> {
        // Both arguments are Strings, so questionnaireUuid must stay first and instanceUuid
        // second.
        return ((apiHolder.api as RemoteDataSource).api as QuestionnaireApi).completeQuestionnaireByUuid(questionnaireUuid, instanceUuid)
    }
}
