/*
 * Handles the result of creating a questionnaire instance. On success it opens the new instance on
 * the main thread; otherwise it shows an error, shows the loading state or ends the expired
 * session.
 */
package si.garratia.praectice.viewmodels.questionnaire

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import si.garratia.praectice.R
import si.garratia.praectice.ui.data.InternState
import si.garratia.praectice.ui.data.ScreenUiState
import si.garratia.praectice.ui.data.questionnaire.QuestionnaireInstanceUiData

class QuestionnaireInstanceResultHandler(
    private val viewModel: QuestionnaireInstancesViewModel,
    private val onOpen: (Any?) -> Unit
) {
    suspend operator fun invoke(state: InternState<*>) {
        when {
            // A success whose data is null opens nothing and leaves the UI state unchanged.
            state.success != null -> {
                (state.success?.data as QuestionnaireInstanceUiData?)?.let {
                    withContext(Dispatchers.Main) {
                        NavigateToQuestionnaire(onOpen, it).invoke()
                    }
                }
            }

            state.errorStr != null -> {
                viewModel.setUiState(
                    ScreenUiState.Error(state.errorStr, R.string.button_i_understand)
                )
            }

            state.isLoading -> viewModel.setUiState(ScreenUiState.Loading)
            state.logout -> viewModel.markSessionExpired()
        }
    }
}
