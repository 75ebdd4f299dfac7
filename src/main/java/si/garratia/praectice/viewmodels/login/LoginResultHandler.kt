/*
 * Turns the states of the user-info fetch into screen states. On success it stores the logged-in
 * flag and the user name in preferences, then navigates to Home with pop set. Errors and loading
 * become the error dialog and the loading state, and a logout state wipes the settings.
 */
package si.garratia.praectice.viewmodels.login

import androidx.core.content.edit
import si.garratia.praectice.R
import si.garratia.praectice.network.data.UserInfoRespData
import si.garratia.praectice.ui.data.InternState
import si.garratia.praectice.ui.data.ScreenUiState

class LoginResultHandler(
    private val viewModel: LoginViewModel
) {
    suspend fun handle(state: InternState<*>) {
        val settingsManager = viewModel.settingsManager
        // The branches are checked in order, so success wins over an error or loading flag that is
        // set at the same time.
        when {
            state.success != null -> {
                // The cast allows null; a missing body still counts as success and stores an empty
                // name.
                val resp = state.success!!.data as UserInfoRespData?

                val userName = resp?.username ?: ""
                settingsManager.userPreferences
                    .edit { putBoolean("User.Logged.In.Key", true) }
                settingsManager.userPreferences
                    .edit { putString("User.Name.Key", userName) }
                viewModel.emitState(ScreenUiState.Navigate(dest = "Home", pop = true, graph = null))
            }
            state.errorStr != null -> {
                viewModel.emitState(ScreenUiState.Error(state.errorStr!!, R.string.button_i_understand))
            }
            state.isLoading -> {
                viewModel.emitState(ScreenUiState.Loading)
            }
            else -> {
                if (state.logout) {
                    viewModel.logout()
                }
            }
        }
    }
}
