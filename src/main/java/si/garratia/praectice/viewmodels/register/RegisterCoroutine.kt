/*
 * Wraps one registration request so RegisterViewModel can run it as a suspending call through its
 * repository.
 */
package si.garratia.praectice.viewmodels.register

import si.garratia.praectice.repository.login.RegisterUser

internal class RegisterCoroutine(val viewModel: RegisterViewModel, val username: String, val password: String) {
    /**
     * The last argument returns its input unchanged.
     */
    suspend operator fun invoke() = viewModel.repository.requestFlow("register", RegisterUser(username, password, viewModel.repository), { it })
}
