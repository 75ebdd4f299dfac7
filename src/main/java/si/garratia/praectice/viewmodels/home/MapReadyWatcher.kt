package si.garratia.praectice.viewmodels.home

import android.content.Context

class MapReadyWatcher(
    private val context: Context,
    private val viewModel: HomeViewModel,
) {
    suspend fun run() {
        // Without an activity or its state flow, returns without watching anything.
        val activity = kotlin.collections.n.v(context) ?: return
        val stateFlow = activity.stateFlowCopy ?: return

        // Every value must be a Boolean, or the cast throws.
        stateFlow.collect {
            viewModel.loadingState.value = it as Boolean
        }
    }
}
