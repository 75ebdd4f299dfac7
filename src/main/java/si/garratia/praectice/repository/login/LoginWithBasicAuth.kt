/*
 * Logs in with an HTTP Basic header built from the username and the Utils.sha256Hex value of the
 * password, stores that header in preferences, then sends it to the login endpoint and returns the
 * raw Response.
 */
package si.garratia.praectice.repository.login

import retrofit2.Response
import androidx.core.content.edit
import java.util.Base64
import si.garratia.praectice.FarmRepositoryImpl
import si.garratia.praectice.network.api.LoginApi
import si.garratia.praectice.settings.SettingsManager
import si.garratia.praectice.utils.Utils

class LoginWithBasicAuth(
        private val username: String,
        private val password: String,
        private val authRepository: FarmRepositoryImpl
    ) : suspend () -> Response<*> {
    override suspend fun invoke(): Response<*> = with(authRepository) {
        val authorizationToken = "Basic ${
            Base64.getEncoder()
                .encodeToString("$username:${Utils.sha256Hex(password)}".toByteArray())
        }"
        (api as SettingsManager).preferences.edit {
            // The header is saved before the login request runs, so it stays stored even when that
            // request fails.
            putString("Authorization.Key", authorizationToken)
        }
        ((userApi as FarmRepositoryImpl).api as LoginApi).login(authorizationToken)
    }
}
