/*
 * Applies the states of the instance-details request to the questionnaire screen, checking
 * success, error text, loading and logout in that order so the first match wins. On success the
 * data is cast to String and passed to loadAnswers, and then updateNextEnabled is called with null
 * and the normal UI is shown.
 */
package si.garratia.praectice.viewmodels.questionnaire

import si.garratia.praectice.R
import si.garratia.praectice.ui.data.InternState
import si.garratia.praectice.ui.data.ScreenUiState

class InstanceDetailsHandler(
    private val viewModel: QuestionnaireViewModel
) {

    suspend operator fun invoke(internState: InternState<*>) {
        when {
            internState.success != null -> {
                // A success with null data leaves the screen as it was, for example still showing
                // Loading.
                internState.success.data?.let {
                    viewModel.loadAnswers(it as String)
                    viewModel.updateNextEnabled(null)
                    viewModel.setUiState(ScreenUiState.Ui)
                }

            }
            internState.errorStr != null -> {
                viewModel.setUiState(
                    ScreenUiState.Error(
                        internState.errorStr,
                        R.string.button_i_understand
                    )
                )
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
