/*
 * Launches a FarmViewModel task from a DeploymentFilesFetcher and an UpdateCheckCollector, whose
 * callback writes the values it receives into the given Compose state.
 */
package si.garratia.praectice.ui.screens.home

import androidx.compose.runtime.MutableState
import si.garratia.praectice.viewmodels.home.farm.DeploymentFilesFetcher
import si.garratia.praectice.viewmodels.home.farm.FarmViewModel
import si.garratia.praectice.viewmodels.home.farm.UpdateCheckCollector

class UpdateCheckEffect(private val viewModel: FarmViewModel,
                        private val state: MutableState<String?>) {

    suspend fun load() {
        // A null or non-String value makes this cast throw instead of updating the state.
        val onUpdate: (Any?) -> Unit = { state.value = it as String }
        viewModel.launchTask(DeploymentFilesFetcher(viewModel), UpdateCheckCollector(onUpdate))
    }
}
