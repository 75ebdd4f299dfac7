/*
 * Waits two seconds, then passes the view model's login flag to onCheck.
 */
package si.garratia.praectice.ui.screens

import kotlinx.coroutines.delay
import si.garratia.praectice.viewmodels.SplashViewModel

internal suspend fun delayedCallback(onCheck: (Boolean) -> Unit, viewModel: SplashViewModel) {
    delay(2000L)
    onCheck(viewModel.isLoggedIn)
}
