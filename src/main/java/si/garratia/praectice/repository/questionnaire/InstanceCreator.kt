package si.garratia.praectice.repository.questionnaire

import si.garratia.praectice.FarmRepositoryImpl
import si.garratia.praectice.repository.RemoteDataSource
import retrofit2.Response
import si.garratia.praectice.network.api.QuestionnaireApi

/**
 * Creates a new instance in the backend for a specific questionnaire.
 */
class InstanceCreator(private var apiHolder: FarmRepositoryImpl,
                      private var questionnaireUuid: String,
                      private var instanceUuid: String,
                      private var tag: String) : suspend () -> Response<*> {

    /**
     * All three arguments are Strings, so their order must match createNewInstance's parameters:
     * questionnaireUuid, then instanceUuid, then tag.
     */
    override suspend fun invoke(): Response<*> {
        return ((apiHolder.api as RemoteDataSource).api as QuestionnaireApi).createNewInstance(questionnaireUuid, instanceUuid, tag)
    }
}
