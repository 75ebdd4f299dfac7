package si.garratia.praectice.repository.questionnaire

import com.google.crypto.tink.util.b
import retrofit2.Response
import si.garratia.praectice.network.api.QuestionnaireApi

class AnswersPoster(private var apiHolder: b,
                    private var questionnaireUuid: String,
                    private var instanceUuid: String,
                    private var answersJson: String) {
    suspend operator fun invoke(): Response<*> {
        // answersJson is sent as given; AnswersListPoster serializes a list into this same string
        // form.
        return ((apiHolder.g_2 as b).g_2 as QuestionnaireApi).postAnswers(questionnaireUuid, instanceUuid, answersJson)
    }
}
