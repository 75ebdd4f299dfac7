/*
 * Connects download completion to the home screen. It gives the receiver a weak reference to the
 * activity and starts a completion watcher tied to the home view model.
 */
package si.garratia.praectice.ui.screens.home

import android.content.Context
import androidx.lifecycle.viewModelScope
import java.lang.ref.WeakReference
import kotlinx.coroutines.launch
import si.garratia.praectice.ui.files.DownloadCompletedReceiver
import si.garratia.praectice.MainActivity
import si.garratia.praectice.location.findActivity
import si.garratia.praectice.viewmodels.home.HomeViewModel
import si.garratia.praectice.viewmodels.home.DownloadCompletionWatcher

class DownloadReceiverRegistration(
    private val homeViewModel: HomeViewModel,
    private val context: Context,
) {
    fun register() {
        // The reference is weak, so this shared receiver field does not keep the activity alive.
        DownloadCompletedReceiver.activityRef = WeakReference(context.findActivity<MainActivity>())

        // The watcher runs in viewModelScope, so it is cancelled when the view model is cleared.
        homeViewModel.viewModelScope.launch { DownloadCompletionWatcher(context, homeViewModel).run() }
    }
}
