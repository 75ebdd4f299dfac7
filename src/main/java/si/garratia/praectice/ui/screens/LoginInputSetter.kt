/*
 * Text-change callback object that writes each new value into the login view model: kind 0 sets
 * the username state, and any other kind sets the password state.
 */
package si.garratia.praectice.ui.screens

import si.garratia.praectice.viewmodels.login.LoginViewModel

internal class LoginInputSetter(
    private val kind: Int,
    private val viewModel: LoginViewModel,
) : (String) -> Unit {
    override fun invoke(value: String) {
        when (kind) {
            0 -> viewModel.usernameState.value = value
            else -> viewModel.passwordState.value = value
        }
    }
}
