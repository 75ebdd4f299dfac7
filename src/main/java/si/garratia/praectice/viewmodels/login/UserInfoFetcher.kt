/*
 * Runs the "getUserInfo" request through the repository; LoginStateObserver launches it after a
 * successful login.
 */
package si.garratia.praectice.viewmodels.login

import si.garratia.praectice.network.data.UserInfoRespData
import si.garratia.praectice.repository.login.FetchUserInfo

/**
 * Fetch user info through the repository.
 */
class UserInfoFetcher(
    private val viewModel: LoginViewModel
) {
    /**
     * The body is cast so LoginResultHandler can read the user name.
     */
    suspend fun fetch() =
        viewModel.repository.requestFlow(
            "getUserInfo",
            FetchUserInfo(viewModel.repository),
            { it.body() as UserInfoRespData? }
        )
}
