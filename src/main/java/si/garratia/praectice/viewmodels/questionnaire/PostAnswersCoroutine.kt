package si.garratia.praectice.viewmodels.questionnaire

import androidx.room.r
import si.garratia.praectice.repository.questionnaire.AnswersPoster

/**
 * answersJson is read once as a string here; later edits to the builder don't reach this call.
 */
internal suspend fun postAnswersCoroutine(
    viewModel: QuestionnaireViewModel,
    answersJson: StringBuilder
) = viewModel.keysetHelper.p(
    "postAnswers with string",
    AnswersPoster(
        viewModel.keysetHelper,
        viewModel.questionnaireInstance.questionnaireUuid,
        viewModel.questionnaireInstance.uuid,
        answersJson.toString()
    ),
    r(21)
)
