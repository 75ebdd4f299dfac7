package si.garratia.praectice.repository.questionnaire

import com.google.crypto.tink.util.b
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import retrofit2.Response
import si.garratia.praectice.network.api.QuestionnaireApi

class AnswersListPoster(private var apiHolder: b,
                        private var questionnaireUuid: String,
                        private var instanceUuid: String,
                        private var answers: List<*>) {
    suspend operator fun invoke(): Response<*> {

        val moshi = Moshi.Builder()
            .add(com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory())
            .build()

        // Adapter for a raw List; Moshi serializes each element by its runtime type.
        val jsonAdapter = moshi.adapter<List<*>>(List::class.java, Util.NO_ANNOTATIONS, null)
        var answersJson = ""
        // If serialization throws, the error is only logged and the request is still sent with
        // answersJson left empty.
        try {
            answersJson = jsonAdapter.toJson(answers)
        } catch (t: Throwable) {
            android.util.Log.e("Utils", "fromJson: " + t.message)
        }

        return ((apiHolder.g_2 as b).g_2 as QuestionnaireApi).postAnswers(questionnaireUuid, instanceUuid, answersJson)
    }
}
