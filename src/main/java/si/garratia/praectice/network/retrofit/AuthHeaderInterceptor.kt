/*
 * Passes each request through unchanged and, when the response has a WWW-Authenticate header,
 * stores its value as the JWT under "Auth.Token.Key".
 */
package si.garratia.praectice.network.retrofit

import okhttp3.Interceptor
import okhttp3.Response
import si.garratia.praectice.settings.SettingsManager

class AuthHeaderInterceptor(
    private val settingsManager: SettingsManager,
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val originalResponse = chain.proceed(chain.request())
        originalResponse.header("WWW-Authenticate")?.let {
                // Only a leading "Bearer " is stripped; a header without that prefix is saved as
                // it is.
                val token = it.removePrefix("Bearer ")
                settingsManager.preferences.edit().putString("Auth.Token.Key", token).apply()
        }
        return originalResponse
    }
}
