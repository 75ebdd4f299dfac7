/*
 * Reacts to the login request's states: on success it starts a second task that fetches user info
 * and passes that task's states to LoginResultHandler; error, loading and logout are handled as
 * there.
 */
package si.garratia.praectice.viewmodels.login

import si.garratia.praectice.R
import si.garratia.praectice.ui.data.InternState
import si.garratia.praectice.ui.data.ScreenUiState

class LoginStateObserver(
    private val viewModel: LoginViewModel
) {
    suspend fun observe(state: InternState<*>) {
        when {
            state.success != null -> {
                // Login success alone doesn't navigate; Home is reached only after the user info
                // arrives.
                viewModel.launchTask(
                    { UserInfoFetcher(viewModel).fetch() },
                    { LoginResultHandler(viewModel).handle(it) }
                )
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
