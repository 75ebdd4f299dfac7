package si.garratia.praectice.repository.questionnaire

import com.google.crypto.tink.util.b
import retrofit2.Response
import si.garratia.praectice.network.api.QuestionnaireApi

class QuestionnairesForTagLoader(private var apiHolder: b,
                                 private var tag: String) {
    suspend operator fun invoke(): Response<*> {
        // Throws ClassCastException if either nested g_2 holds an unexpected type.
        return ((apiHolder.g_2 as b).g_2 as QuestionnaireApi).allQuestionnairesForTag(tag)
    }
}
