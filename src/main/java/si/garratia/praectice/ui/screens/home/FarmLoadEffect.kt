package si.garratia.praectice.ui.screens.home

import androidx.compose.runtime.Z
import si.garratia.praectice.ui.components.StateUpdateLambda
import si.garratia.praectice.viewmodels.home.farm.ApiKeyLoadJob
import si.garratia.praectice.viewmodels.home.farm.FarmViewModel
import si.garratia.praectice.viewmodels.home.farm.UpdateCheckCollector

class FarmLoadEffect(private val viewModel: FarmViewModel,
                     private val state: Z) {

    /**
     * Suspending, so it must be called from a coroutine scope.
     */
    suspend fun load() {
        val onUpdate = StateUpdateLambda(state, 4)
        // The collector receives onUpdate, which is built from the state passed in.
        viewModel.launchTask(ApiKeyLoadJob(viewModel, null), UpdateCheckCollector(null, onUpdate))
    }
}
