/*
 * Requests users/refresh with a parameterless GET and returns the response with an untyped body.
 */
package si.garratia.praectice.network.api

import retrofit2.Response
import retrofit2.http.GET

interface RefreshTokenApi {
    @GET(REFRESH_PATH)
    suspend fun refreshToken(): Response<Any>

    companion object {
        private const val REFRESH_PATH = "users/refresh"
    }
}
