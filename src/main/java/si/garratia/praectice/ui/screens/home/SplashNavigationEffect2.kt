package si.garratia.praectice.ui.screens.home

import si.garratia.praectice.ui.navigation.graphs.NavGraphCallback
import si.garratia.praectice.viewmodels.home.farm.FarmViewModel

suspend fun SplashNavigationEffect2(
    farmViewModel: FarmViewModel,
    navigator: NavGraphCallback,
) {
    // Acts only while sessionExpired is true: settings are refreshed and the job cancelled before
    // navigating to Splash.
    if (farmViewModel.sessionExpired.value) {
        val settingsManager = farmViewModel.settingsManager
        settingsManager.refresh()
        farmViewModel.cancelJob()
        navigator("SPLASH_GRAPH", "Splash", true, null)
    }
}
