/*
 * Callable object that stores typed text in the register view model: kind 0 sets usernameFlow, and
 * every other kind sets passwordFlow.
 */
package si.garratia.praectice.ui.screens

import si.garratia.praectice.viewmodels.register.RegisterViewModel

internal class RegisterInputSetter(
    private val kind: Int,
    private val viewModel: RegisterViewModel,
) : (String) -> Unit {
    override fun invoke(value: String) {
        when (kind) {
            0 -> viewModel.usernameFlow.value = value
            else -> viewModel.passwordFlow.value = value
        }
    }
}
