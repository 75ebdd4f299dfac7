package si.garratia.praectice.network.retrofit

import android.util.Log
import java.io.IOException
import kotlinx.coroutines.runBlocking
import okhttp3.Interceptor
import okhttp3.Response
import si.garratia.praectice.network.api.LoginApi
import si.garratia.praectice.network.api.RefreshTokenApi
import si.garratia.praectice.settings.SettingsManager

/**
 * Adds the stored token to each request. On a 401 it tries a token refresh, then a fresh login,
 * and retries the call at most once.
 */
class AddAuthorizationTokenInterceptor(
    private val loginApi: LoginApi,
    private val refreshTokenApi: RefreshTokenApi,
    private val settingsManager: SettingsManager
) : Interceptor {
    private val TAG = this::class.java.simpleName


    /**
     * This is used to add the stored JWT as a Bearer "Authorization" header to the request.
     * Any call that fails with 401 will trigger a call to the refresh token endpoint.
     *      - if 200, get the new JWT from the "X-JWT" header and save it. We will then proceed with the call that
     *        triggered the refresh.
     *      - if 401, we will then log in the user using the stored authorization key, save the JWT from the
     *        "WWW-Authenticate" header and, if the login returned 200, proceed with the call again.
     */
    override fun intercept(chain: Interceptor.Chain): Response {
        // Synchronizing so that all calls wait before their request is made. The first thred
        // inovoking a call that gets a 401 will invoke the refresh endpoint, all other calls
        // will need to wait for the JWT to be refreshed.
        synchronized(this) {
            val originalRequest = chain.request()
            val requestBuilder = originalRequest.newBuilder()
            val token = settingsManager.preferences.getString("Auth.Token.Key", null)
            if (token != null) {
                requestBuilder.header("Authorization", "Bearer $token")
            }
            val newRequest = requestBuilder.build()
            var response = chain.proceed(newRequest)
            // The retried call goes further down the chain, not back through this interceptor, so
            // a second 401 is returned as it is.
            if (response.code == 401) {
                // runBlocking lets this non-suspending intercept call the suspend APIs. It blocks
                // the OkHttp thread while the lock is held, so other calls wait for the new token.
                runBlocking {
                    val refreshTokenResponse = refreshTokenApi.refreshToken().raw()

                    // Any refresh code other than 200 or 401 leaves the original 401 response to
                    // be returned.
                    when (refreshTokenResponse.code) {
                        // refresh token worked
                        200 -> {
                            var token = refreshTokenResponse.headers("X-JWT").firstOrNull()
                            if(token != null) {
                                settingsManager.preferences.edit().putString("Auth.Token.Key", token).apply()
                            }
                            val newRequest = originalRequest.newBuilder()
                                .header("Authorization", "Bearer $token").build()
                            try {
                                // OkHttp will not proceed again while the earlier response is
                                // still open, so it is closed first.
                                response.close()
                                response = chain.proceed(newRequest)
                            } catch (t: Throwable) {
                                Log.e(TAG, "Error: ${t.message}")
                                if (t is IOException) throw t
                            }
                        }
                        // refresh token did not work, log the user in, then try the api call again
                        401 -> {
                            // If no authorization key is stored, an empty string is sent instead
                            // of null.
                            val loginResponse = loginApi.login(
                                    settingsManager.preferences.getString("Authorization.Key", null) ?: ""
                                )

                            var token: String? = ""
                            val headerToken = loginResponse.raw().headers("WWW-Authenticate").firstOrNull()
                              if (headerToken != null) {
                                // The login sends the token with a "Bearer " prefix. It is
                                // stripped so the stored value matches the X-JWT form and can be
                                // prefixed again when sent.
                                token = headerToken.removePrefix("Bearer ")
                                settingsManager.preferences.edit().putString("Auth.Token.Key", token).apply()
                            }
                            // The token is stored whenever the header is present, whatever the
                            // code. Only a 200 login triggers the retry.
                            if (loginResponse.raw().code == 200) {
                                // inovke the call again
                                val newRequest = originalRequest.newBuilder()
                                    .header("Authorization", "Bearer $token").build()
                                try {
                                    response.close()
                                    response = chain.proceed(newRequest)
                                } catch (t: Throwable) {
                                    Log.e(TAG, "Error: ${t.message}")
                                    if (t is IOException) throw t
                                }
                            }
                        }
                    }
                }
            }
            return response
        }
    }
}
