/*
 * Runs one of two list view model actions, chosen by actionIndex: 0 sets isLoading to true and
 * reloads the questionnaires, and any other value, negative ones included, calls showUi.
 */
package si.garratia.praectice.ui.screens.questionnaire

import si.garratia.praectice.viewmodels.questionnaire.QuestionnaireListViewModel

class QuestionnaireActionFunction(
    private val viewModel: QuestionnaireListViewModel,
    private val actionIndex: Int
) : Function0<Unit> {
    override fun invoke() {
        return when (actionIndex) {
            0 -> {
                viewModel.isLoading.value = true
                viewModel.loadQuestionnaires()
                Unit
            }
            else -> {
                viewModel.showUi()
                Unit
            }
        }
    }
}
