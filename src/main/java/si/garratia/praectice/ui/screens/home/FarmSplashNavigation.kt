package si.garratia.praectice.ui.screens.home

import si.garratia.praectice.ui.navigation.graphs.NavGraphCallback
import si.garratia.praectice.viewmodels.home.farm.FarmViewModel

class FarmSplashNavigation(
    private val viewModel: FarmViewModel,
    private val navigator: NavGraphCallback,
) {
    /**
     * Acts only while sessionExpired is still true. It clears the settings and cancels the job before
     * going to the splash graph.
     */
    fun navigateWhenLoaded() {
        if (viewModel.sessionExpired.value) {
            viewModel.settingsManager.clear()
            viewModel.cancelJob()
            navigator.invoke("SPLASH_GRAPH", "Splash", true, null)
        }
    }
}
