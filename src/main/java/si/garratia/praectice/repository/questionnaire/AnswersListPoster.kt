/*
 * Turns a list of answers into a JSON string with Moshi and posts it with the questionnaire and
 * instance UUIDs through QuestionnaireApi.postAnswers. The class acts as a suspend function that
 * returns the Retrofit Response.
 */
package si.garratia.praectice.repository.questionnaire

import si.garratia.praectice.FarmRepositoryImpl
import si.garratia.praectice.repository.RemoteDataSource
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import retrofit2.Response
import si.garratia.praectice.network.api.QuestionnaireApi
import si.garratia.praectice.utils.Utils

class AnswersListPoster(private var apiHolder: FarmRepositoryImpl,
                        private var questionnaireUuid: String,
                        private var instanceUuid: String,
                        private var answers: List<*>) : suspend () -> Response<*> {
    override suspend fun invoke(): Response<*> {

        val moshi = Moshi.Builder()
            .add(com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory())
            .build()

        // With the raw List type, Moshi writes each element using the adapter for that element's
        // runtime class.
        val jsonAdapter = moshi.adapter<List<*>>(List::class.java, Util.NO_ANNOTATIONS, null)
        var answersJson = ""
        try {
            answersJson = jsonAdapter.toJson(answers)
        } catch (t: Throwable) {
            // If serialization throws, the error is logged and the post still goes out, with
            // answersJson unchanged from its initial value.
            Utils.logError(t, StringBuilder("fromJson: "), "Utils")
        }

        return ((apiHolder.api as RemoteDataSource).api as QuestionnaireApi).postAnswers(questionnaireUuid, instanceUuid, answersJson)
    }
}
