/*
 * Starts the farm fetch, then counts runs in preferences and on some runs starts a deployment-file
 * fetch whose UpdateCheckCollector reports through HomeNavigationCallback.
 */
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
    farmViewModel.launchTask(FarmsFetcher(farmViewModel), FarmStateHandler(farmViewModel))

    val navigationCallback = HomeNavigationCallback(navigator)
    val preferences = farmViewModel.settingsManager.preferences
    val runCount = preferences.getInt("New.App.Version.Count", 0)

    // The increment is stored before the test, which uses the old value: reads of 0, 5 and 10 run
    // the check, so the very first call runs it too.
    preferences.edit { putInt("New.App.Version.Count", runCount + 1) }

    // The app version is checked on every fifth run.
    if (runCount % 5 == 0) {
        farmViewModel.launchTask(DeploymentFilesFetcher(farmViewModel), UpdateCheckCollector(navigationCallback))
    }
}
