/*
 * Requests the questionnaires for a tag through QuestionnaireApi.allQuestionnairesForTag. The
 * class acts as a suspend function that returns the Retrofit Response.
 */
package si.garratia.praectice.repository.questionnaire

import si.garratia.praectice.FarmRepositoryImpl
import si.garratia.praectice.repository.RemoteDataSource
import retrofit2.Response
import si.garratia.praectice.network.api.QuestionnaireApi

/**
 * The tag is held unchanged and sent on every invoke, so one loader can be invoked repeatedly for
 * the same query.
 */
class QuestionnairesForTagLoader(private var apiHolder: FarmRepositoryImpl,
                                 private var tag: String) : suspend () -> Response<*> {
    override suspend fun invoke(): Response<*> {
        // Throws ClassCastException if either nested api holds an unexpected type.
        return ((apiHolder.api as RemoteDataSource).api as QuestionnaireApi).allQuestionnairesForTag(tag)
    }
}
