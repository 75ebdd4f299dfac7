/*
 * Base for the app's view models. launchTask runs a background fetch on the IO dispatcher and
 * keeps its job, so that cancelJob and onCleared can stop it. markSessionExpired sets a flag that
 * screens observe.
 */
package si.garratia.praectice.viewmodels

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import si.garratia.praectice.repository.BaseRequest
import si.garratia.praectice.ui.data.InternState

abstract class BaseViewModel : ViewModel() {
    val mutableSessionExpired = MutableStateFlow(false)
    /**
     * sessionExpired is the same object as mutableSessionExpired, not a copy.
     */
    val sessionExpired = mutableSessionExpired
    var job: Job? = null

    fun cancelJob() {
        val currentJob = this.job
        if (currentJob != null) {
            // The cancel and join run in a new coroutine, so cancelJob returns before they finish.
            viewModelScope.launch { CancelAndJoinAction(currentJob).invoke() }
        }

        this.job = null
    }

    fun launchTask(backgroundJob: suspend () -> Flow<BaseRequest<*>>, stateHandler: suspend (InternState<*>) -> Unit) {
        // Each call overwrites job, so only the latest task is tracked; earlier tasks keep
        // running.
        this.job = viewModelScope.launch(Dispatchers.IO) { FlowCollectTask(backgroundJob, stateHandler).run() }
    }

    fun markSessionExpired() {
        mutableSessionExpired.value = true
    }

    override fun onCleared() {
        cancelJob()
    }
}
