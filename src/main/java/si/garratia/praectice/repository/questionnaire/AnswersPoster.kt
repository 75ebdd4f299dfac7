/*
 * Posts answers that are already serialized to a JSON string for one questionnaire instance. The
 * class acts as a suspend function that returns the Retrofit Response from
 * QuestionnaireApi.postAnswers.
 */
package si.garratia.praectice.repository.questionnaire

import si.garratia.praectice.FarmRepositoryImpl
import si.garratia.praectice.repository.RemoteDataSource
import retrofit2.Response
import si.garratia.praectice.network.api.QuestionnaireApi

class AnswersPoster(private var apiHolder: FarmRepositoryImpl,
                    private var questionnaireUuid: String,
                    private var instanceUuid: String,
                    private var answersJson: String) : suspend () -> Response<*> {
    override suspend fun invoke(): Response<*> {
        // The string is passed through as is, with no serialization step.
        return ((apiHolder.api as RemoteDataSource).api as QuestionnaireApi).postAnswers(questionnaireUuid, instanceUuid, answersJson)
    }
}
