package si.garratia.praectice.viewmodels.home

import android.content.Context
import si.garratia.praectice.MainActivity
import si.garratia.praectice.location.findActivity

class DownloadCompletionWatcher(
    private val context: Context,
    private val viewModel: HomeViewModel,
) {
    suspend fun run() {
        // Without an activity or its state flow, returns without watching anything.
        val activity = context.findActivity<MainActivity>() ?: return
        val stateFlow = activity.state

        // The activity's flow holds the id of the last completed download, -1 before any.
        stateFlow.collect {
            if (it != -1L) {
                viewModel.isLoading.value = false
            }
        }
    }
}
