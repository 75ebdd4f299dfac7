/*
 * Applies the states of a busy operation in the order success, error text, loading, logout. On
 * success it runs the given callback on Main rather than changing the screen. isBusyFlow is
 * cleared only on success or error, so a logout leaves it set.
 */
package si.garratia.praectice.viewmodels.questionnaire

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import si.garratia.praectice.R
import si.garratia.praectice.ui.data.InternState
import si.garratia.praectice.ui.data.ScreenUiState

class InternStateLoadingObserver(
    private val viewModel: QuestionnaireViewModel,
    private val callback: () -> Unit
) {

    suspend operator fun invoke(internState: InternState<*>) {
        when {
            internState.success != null -> {
                withContext(Dispatchers.Main) { callback.invoke() }
                // The flag is cleared only after the callback has returned, so it stays set while
                // that work runs.
                viewModel.isBusyFlow.value = false
            }
            internState.errorStr != null -> {
                viewModel.setUiState(
                    ScreenUiState.Error(
                        internState.errorStr,
                        R.string.button_i_understand
                    )
                )
                viewModel.isBusyFlow.value = false
            }
            internState.isLoading -> {
                viewModel.setUiState(ScreenUiState.Loading)
            }
            internState.logout -> {
                viewModel.markSessionExpired()
            }
        }
    }
}
