/*
 * Fetches the current user's info by calling getUserInfo on the UserApi reached through the
 * repository's userApi, returning the raw Response unparsed.
 */
package si.garratia.praectice.repository.login

import retrofit2.Response
import si.garratia.praectice.FarmRepositoryImpl
import si.garratia.praectice.network.api.UserApi

class FetchUserInfo(private val repository: FarmRepositoryImpl) : suspend () -> Response<*> {
    override suspend fun invoke(): Response<*> = with(repository) {
        ((userApi as FarmRepositoryImpl).userApi as UserApi).getUserInfo()
    }
}
