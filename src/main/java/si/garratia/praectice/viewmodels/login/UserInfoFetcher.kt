package si.garratia.praectice.viewmodels.login

import androidx.room.r
import si.garratia.praectice.repository.login.FetchUserInfo

/**
 * Fetch user info through the repository.
 */
class UserInfoFetcher(
    private val viewModel: LoginViewModel
) {
    /**
     * Cached under "getUserInfo"; started by LoginStateObserver after a successful login.
     */
    suspend fun fetch() =
        viewModel.repository.cachedFlow(
            "getUserInfo",
            FetchUserInfo(viewModel.repository),
            r(13)
        )
}
