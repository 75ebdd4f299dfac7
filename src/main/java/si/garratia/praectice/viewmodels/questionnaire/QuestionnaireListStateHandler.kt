/*
 * Applies the states of a questionnaire list load to QuestionnaireListViewModel. Success publishes
 * the list and shows the UI, an error shows a dialog, loading updates the screen, and logout ends
 * the session.
 */
package si.garratia.praectice.viewmodels.questionnaire

import si.garratia.praectice.R
import si.garratia.praectice.ui.data.InternState
import si.garratia.praectice.ui.data.ScreenUiState
import si.garratia.praectice.ui.data.questionnaire.QuestionnaireInfoUiData

class QuestionnaireListStateHandler(
    private val viewModel: QuestionnaireListViewModel
) {
    suspend fun invoke(state: InternState<*>) {
        val screenState = viewModel.screenState
        val isLoadingFlow = viewModel.isLoading
        when {
            state.success != null -> {
                // A null list is stored as an empty list, so the non-null flow always gets a
                // value.
                val list = state.success?.data as List<QuestionnaireInfoUiData>?
                viewModel.questionnaires.value = list ?: emptyList()
                isLoadingFlow.value = false
                screenState.updateState(ScreenUiState.Ui)
            }

            state.errorStr != null -> {
                screenState.updateState(
                    ScreenUiState.Error(
                        state.errorStr, R.string.button_i_understand
                    )
                )
                // isLoading is cleared only on success and error; loading and logout states leave
                // it unchanged.
                isLoadingFlow.value = false
            }

            state.isLoading -> screenState.updateState(ScreenUiState.Loading)
            state.logout -> viewModel.markSessionExpired()
        }
    }
}
