/*
 * Adds the JWT stored under "Auth.Token.Key" to each request as a Bearer Authorization header,
 * with no refresh or retry on a 401.
 */
package si.garratia.praectice.network.retrofit

import okhttp3.Interceptor
import okhttp3.Response
import si.garratia.praectice.settings.SettingsManager

class OnlyAddAuthorizationTokenInterceptor(
    private val settingsManager: SettingsManager
) : Interceptor {


    override fun intercept(chain: Interceptor.Chain): Response {
        val originalRequest = chain.request()
        val requestBuilder = originalRequest.newBuilder()
        val token = settingsManager.preferences.getString("Auth.Token.Key", null)
        // With no stored token the request goes out without an Authorization header; header()
        // replaces any existing one.
        if (token != null) {
            requestBuilder.header("Authorization", "Bearer $token")
        }
        return chain.proceed(requestBuilder.build())
    }
}
