/*
 * Runs a QuestionnaireCompleter for the view model's current questionnaire and instance UUIDs
 * through requestFlow, and maps the response to whether its raw HTTP status succeeded.
 */
package si.garratia.praectice.viewmodels.questionnaire

import si.garratia.praectice.repository.questionnaire.QuestionnaireCompleter

class CompleteQuestionnaireAction(
    private val viewModel: QuestionnaireViewModel
) {

    suspend operator fun invoke() = viewModel.repository.requestFlow(
        "completeQuestionnaireByUuid",
        QuestionnaireCompleter(
            viewModel.repository,
            viewModel.questionnaireInstance.questionnaireUuid,
            viewModel.questionnaireInstance.uuid
        ),
        { it.raw().isSuccessful }
    )
}
