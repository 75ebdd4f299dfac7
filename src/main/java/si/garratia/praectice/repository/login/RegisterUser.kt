/*
 * Registers a user by sending the username and the Utils.sha256Hex value of the password as
 * UserPostData to the register endpoint, returning the raw Response.
 */
package si.garratia.praectice.repository.login

import retrofit2.Response
import si.garratia.praectice.FarmRepositoryImpl
import si.garratia.praectice.network.api.LoginApi
import si.garratia.praectice.network.data.UserPostData
import si.garratia.praectice.utils.Utils

class RegisterUser(
        private val username: String,
        private val password: String,
        private val repository: FarmRepositoryImpl
    ) : suspend () -> Response<*> {
    override suspend fun invoke(): Response<*> = with(repository) {
        // Only the hashed password goes into the request body, never the plain one.
        val data = UserPostData(username, Utils.sha256Hex(password))
        ((userApi as FarmRepositoryImpl).api as LoginApi).register(data)
    }
}
