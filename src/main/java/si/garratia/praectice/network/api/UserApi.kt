/*
 * Declares one suspending Retrofit GET to users/current that returns UserInfoRespData wrapped in a
 * Response, so callers can check the status before reading the body.
 */
package si.garratia.praectice.network.api

import retrofit2.Response
import retrofit2.http.GET
import si.garratia.praectice.network.data.UserInfoRespData

interface UserApi {

    @GET(USER_INFO_PATH)
    suspend fun getUserInfo(): Response<UserInfoRespData>

    private companion object {

        const val USER_INFO_PATH = "users/current"
    }
}
