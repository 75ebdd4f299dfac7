/*
 * Logs in by sending a caller-built value in the Authorization header with no body, and registers
 * by POSTing UserPostData. Both responses have an untyped body.
 */
package si.garratia.praectice.network.api

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST

import si.garratia.praectice.network.data.UserPostData

interface LoginApi {
    @POST(LOGIN_PATH)
    suspend fun login(@Header(AUTHORIZATION_HEADER) basicAuthorizationHeaderValue: String): Response<Any>

    @POST(REGISTER_PATH)
    suspend fun register(@Body data: UserPostData): Response<Any>

    companion object {
        private const val AUTHORIZATION_HEADER = "Authorization"

        private const val LOGIN_PATH = "users/login"

        private const val REGISTER_PATH = "users/register"
    }
}
