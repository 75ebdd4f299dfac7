/*
 * Handles a request result for QuestionnaireViewModel. Success runs clearAnswersCoroutine with
 * onComplete on the main thread. An error marks the view model initialized and then runs
 * onComplete there, and logout ends the session.
 */
package si.garratia.praectice.viewmodels.questionnaire

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import si.garratia.praectice.ui.data.InternState

class QuestionnaireStateHandler(
    private val viewModel: QuestionnaireViewModel,
    private val onComplete: () -> Unit
) {
    suspend operator fun invoke(state: InternState<*>) {
        when {
            state.success != null -> withContext(Dispatchers.Main) {
                clearAnswersCoroutine(viewModel, onComplete)
            }

            state.errorStr != null -> {
                viewModel.isInitializedFlow.value = true
                withContext(Dispatchers.Main) {
                    invokeActionCoroutine(onComplete)
                }
            }

            // Loading needs no action here.
            state.isLoading -> {}
            state.logout -> {
                viewModel.markSessionExpired()
            }
        }
    }

}
