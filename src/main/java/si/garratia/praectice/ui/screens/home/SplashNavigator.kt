package si.garratia.praectice.ui.screens.home

import si.garratia.praectice.ui.navigation.graphs.NavGraphCallback
import si.garratia.praectice.viewmodels.home.farm.IotDetailsViewModel

class SplashNavigator(
    private val viewModel: IotDetailsViewModel,
    private val navigator: NavGraphCallback,
) {
    /**
     * Acts only while sessionExpired is still true. It clears the settings and cancels the job before
     * going to the splash graph.
     */
    fun navigateWhenLoaded() {
        if (viewModel.sessionExpired.value) {
            viewModel.settings.clear()
            viewModel.cancelJob()
            navigator.invoke("SPLASH_GRAPH", "Splash", true, null)
        }
    }
}
