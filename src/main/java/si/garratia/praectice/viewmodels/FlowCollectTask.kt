/*
 * Builds a new flow from the factory on each run and collects it through UiStateMapper, suspending
 * until that flow completes.
 */
package si.garratia.praectice.viewmodels

import kotlinx.coroutines.flow.Flow
import si.garratia.praectice.repository.BaseRequest
import si.garratia.praectice.ui.data.InternState

class FlowCollectTask(
    private val flowFactory: suspend () -> Flow<BaseRequest<*>>,
    private val collectorAction: suspend (InternState<*>) -> Unit,
) {
    suspend fun run() {
        flowFactory().collect(UiStateMapper(collectorAction))
    }
}
