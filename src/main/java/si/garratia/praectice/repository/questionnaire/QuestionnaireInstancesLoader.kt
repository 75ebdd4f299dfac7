/*
 * Requests the instances of one questionnaire for a given tag through
 * QuestionnaireApi.getQuestionnaireInstancesForTag. The class acts as a suspend function that
 * returns the Retrofit Response.
 */
package si.garratia.praectice.repository.questionnaire

import si.garratia.praectice.FarmRepositoryImpl
import si.garratia.praectice.repository.RemoteDataSource
import retrofit2.Response
import si.garratia.praectice.network.api.QuestionnaireApi

/**
 * Nothing is requested when the object is built; each invoke sends a new request.
 */
class QuestionnaireInstancesLoader(private var apiHolder: FarmRepositoryImpl,
                                   private var questionnaireUuid: String,
                                   private var tag: String) : suspend () -> Response<*> {
    override suspend fun invoke(): Response<*> {
        // questionnaireUuid goes first, then the tag, the same order as the constructor arguments.
        return ((apiHolder.api as RemoteDataSource).api as QuestionnaireApi).getQuestionnaireInstancesForTag(questionnaireUuid, tag)
    }
}
