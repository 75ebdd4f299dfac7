/*
 * Starts a coroutine in the receiver scope that runs delayedCallback, so the caller returns
 * without waiting out the delay.
 */
package si.garratia.praectice.ui.screens

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import si.garratia.praectice.viewmodels.SplashViewModel

internal fun CoroutineScope.launchDelayedCallback(onCheck: (Boolean) -> Unit, viewModel: SplashViewModel) {
    launch {
        delayedCallback(onCheck, viewModel)
    }
}
