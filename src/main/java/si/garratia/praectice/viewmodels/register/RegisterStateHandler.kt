/*
 * Turns each state from a registration task into a screen state on RegisterViewModel. On success,
 * it first records the login and username in user preferences and then navigates to Home.
 */
package si.garratia.praectice.viewmodels.register

import androidx.core.content.edit
import si.garratia.praectice.R
import si.garratia.praectice.ui.data.InternState
import si.garratia.praectice.ui.data.ScreenUiState

internal class RegisterStateHandler(val viewModel: RegisterViewModel, val username: String) {
    suspend fun handle(state: InternState<*>) {
        with(viewModel.settingsManager) {
            // Only the first true branch runs, so success wins over an error text, loading and
            // logout. A state that matches none of them posts nothing.
            when {
                state.success != null -> {
                    userPreferences.edit {
                        putBoolean("User.Logged.In.Key", true)
                    }
                    userPreferences.edit {
                        putString("User.Name.Key", username)
                    }
                    // Posted only after both keys have been put into the preferences.
                    viewModel.postUiState(
                        ScreenUiState.Navigate(null, "Home", true, null)
                    )
                }

                state.errorStr != null -> {
                    viewModel.postUiState(
                        ScreenUiState.Error(
                            state.errorStr,
                            R.string.button_i_understand
                        )
                    )
                }

                state.isLoading -> viewModel.postUiState(ScreenUiState.Loading)
                state.logout -> {
                    // Falls back to the general error text when the logout state carries no
                    // message of its own.
                    val message = state.logoutErrorStr ?: splitties.init.appCtx.getString(R.string.general_error_desc)
                    viewModel.postUiState(
                        ScreenUiState.Error(
                            message,
                            R.string.button_i_understand
                        )
                    )
                }
            }
        }
    }
}
