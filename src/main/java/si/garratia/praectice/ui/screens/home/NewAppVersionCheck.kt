package si.garratia.praectice.ui.screens.home

import androidx.core.content.edit
import si.garratia.praectice.ui.navigation.graphs.NavGraphCallback
import si.garratia.praectice.viewmodels.home.farm.DeploymentFilesFetcher
import si.garratia.praectice.viewmodels.home.farm.FarmStateHandler
import si.garratia.praectice.viewmodels.home.farm.FarmViewModel
import si.garratia.praectice.viewmodels.home.farm.FarmsFetcher
import si.garratia.praectice.viewmodels.home.farm.UpdateCheckCollector

suspend fun NewAppVersionCheck(
    farmViewModel: FarmViewModel,
    navigator: NavGraphCallback,
) {
    // The farms fetch starts on every call, whatever the counter holds.
    farmViewModel.launchTask(FarmsFetcher(farmViewModel), FarmStateHandler(farmViewModel))

    val navigationCallback = HomeNavigationCallback(navigator)
    val farmSharedPrefs = farmViewModel.settingsManager.preferences
    val farmsCount = farmSharedPrefs.getInt("New.App.Version.Count", 0)

    farmSharedPrefs.edit { putInt("New.App.Version.Count", farmsCount + 1) }

    // The app version is checked on every fifth run.
    if (farmsCount % 5 == 0) {
        farmViewModel.launchTask(DeploymentFilesFetcher(farmViewModel), UpdateCheckCollector(navigationCallback))
    }
}
