package si.garratia.praectice.ui.screens.home

import kotlinx.coroutines.CoroutineScope
import si.garratia.praectice.ui.navigation.graphs.NavGraphCallback
import si.garratia.praectice.viewmodels.home.farm.PlaceDetailsViewModel

/**
 * Acts only while sessionExpired is true: it clears settings and cancels the job before going to the
 * splash graph.
 */
fun SplashNavigationEffect(
    viewModel: PlaceDetailsViewModel,
    navigator: NavGraphCallback
): suspend CoroutineScope.() -> Unit = {
    if (viewModel.sessionExpired.value) {
        viewModel.settings.clear()
        viewModel.cancelJob()
        navigator("SPLASH_GRAPH", "Splash", true, null)
    }
}
