/*
 * Reloads questionnaire data by running the view model's onNextClicked step.
 */
package si.garratia.praectice.viewmodels.questionnaire

class ReloadQuestionnaireData(private val viewModel: QuestionnaireViewModel) {
    suspend operator fun invoke() {
        viewModel.onNextClicked()
    }
}
