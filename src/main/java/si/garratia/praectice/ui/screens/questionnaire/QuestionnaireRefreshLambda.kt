/*
 * Suspend lambda that reloads the list view model's questionnaires; unlike action 0 of
 * QuestionnaireActionFunction, it does not set isLoading first.
 */
package si.garratia.praectice.ui.screens.questionnaire

import kotlinx.coroutines.CoroutineScope
import si.garratia.praectice.viewmodels.questionnaire.QuestionnaireListViewModel

class QuestionnaireRefreshLambda(
    private val viewModel: QuestionnaireListViewModel
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.loadQuestionnaires()
    }
}
