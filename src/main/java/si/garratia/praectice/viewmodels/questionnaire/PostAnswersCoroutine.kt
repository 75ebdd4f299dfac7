/*
 * Posts the serialized answers for the view model's questionnaire instance through the
 * repository's request flow. The request counts as successful when the raw HTTP response reports
 * success.
 */
package si.garratia.praectice.viewmodels.questionnaire

import si.garratia.praectice.repository.questionnaire.AnswersPoster

internal suspend fun postAnswersCoroutine(
    viewModel: QuestionnaireViewModel,
    answersJson: StringBuilder
) = viewModel.repository.requestFlow(
    "postAnswers with string",
    AnswersPoster(
        viewModel.repository,
        viewModel.questionnaireInstance.questionnaireUuid,
        viewModel.questionnaireInstance.uuid,
        answersJson.toString()
    ),
    { it.raw().isSuccessful }
)
