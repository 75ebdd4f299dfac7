package si.garratia.praectice.ui.screens

import kotlinx.coroutines.delay
import si.garratia.praectice.viewmodels.LoginViewModel

internal suspend fun delayedCallback(onCheck: (Boolean) -> Unit, viewModel: LoginViewModel) {
    // Waits two seconds, then reports isLoggedIn as read after the wait.
    delay(2000L)
    onCheck(viewModel.isLoggedIn)
}
