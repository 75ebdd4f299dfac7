/*
 * Posts the answers given at construction for a fixed questionnaire and instance. It sends them
 * through requestFlow with an AnswersListPoster and maps the response to whether its raw HTTP
 * status succeeded.
 */
package si.garratia.praectice.viewmodels.questionnaire

import si.garratia.praectice.repository.questionnaire.AnswersListPoster
import si.garratia.praectice.ui.data.questionnaire.answer.CommonAnswerPostData

class PostAnswersAction(
    private val viewModel: QuestionnaireViewModel,
    private val questionnaireUuid: String,
    private val instanceUuid: String,
    val answers: List<CommonAnswerPostData>
) {

    suspend operator fun invoke() = viewModel.repository.requestFlow(
        "postAnswers",
        AnswersListPoster(
            viewModel.repository,
            questionnaireUuid,
            instanceUuid,
            answers
        ),
        { it.raw().isSuccessful }
    )
}
