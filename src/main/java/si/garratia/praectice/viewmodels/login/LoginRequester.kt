/*
 * Runs the "login" request through the repository; loginUser launches it and passes each resulting
 * state to LoginStateObserver.
 */
package si.garratia.praectice.viewmodels.login

import si.garratia.praectice.repository.login.LoginWithBasicAuth

/**
 * Request a login from the provided username/password
 */
class LoginRequester(
    private val viewModel: LoginViewModel,
    private val username: String,
    private val password: String
) {
    /**
     * The same repository runs the request and is given to LoginWithBasicAuth; only the response
     * body is kept.
     */
    suspend fun request() =
        viewModel.repository.requestFlow(
            "login",
            LoginWithBasicAuth(
                username,
                password,
                authRepository = viewModel.repository
            ),
            { it.body() }
        )
}
