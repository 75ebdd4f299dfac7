package si.garratia.praectice.ui.screens.home

import si.garratia.praectice.ui.navigation.graphs.NavGraphCallback
import si.garratia.praectice.viewmodels.home.farm.IotDetailsViewModel

class SplashNavigator(
    private val farmViewModel: IotDetailsViewModel,
    private val navigator: NavGraphCallback,
) {
    /**
     * Acts only while sessionExpired is still true. It clears the settings and cancels the job before
     * going to the splash graph.
     */
    fun navigateWhenLoaded() {
        if (farmViewModel.sessionExpired.value) {
            farmViewModel.settings.clear()
            farmViewModel.cancelJob()
            navigator.invoke("SPLASH_GRAPH", "Splash", true, null)
        }
    }
}
