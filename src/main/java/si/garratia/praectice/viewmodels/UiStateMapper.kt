/*
 * Turns each request state that a flow emits into an InternState and passes it to the collector,
 * one state for each emitted value, in order.
 */
package si.garratia.praectice.viewmodels

import kotlinx.coroutines.flow.FlowCollector
import si.garratia.praectice.repository.BaseRequest
import si.garratia.praectice.repository.LoadingRequest
import si.garratia.praectice.repository.SuccessRequest
import si.garratia.praectice.repository.FailedRequest
import si.garratia.praectice.repository.UnauthorizedRequest
import si.garratia.praectice.ui.data.InternState
import si.garratia.praectice.ui.data.ScreenUiState

class UiStateMapper(private val collector: suspend (InternState<*>) -> Unit) : FlowCollector<BaseRequest<*>> {
    override suspend fun emit(value: BaseRequest<*>) {
        // This when is an expression with no else branch, so it must cover every BaseRequest
        // subtype. A new subtype fails to compile until it is mapped here.
        val newState = when (value) {
            is LoadingRequest -> InternState<Any?>(isLoading = true)
            is SuccessRequest<*> -> {
                val data = value.data
                if (data != null) {
                    InternState<Any?>(success = ScreenUiState.Success(data = data))
                } else {
                    // A success that carries null data becomes an error state, so the collector
                    // never gets a Success state with null data.
                    InternState<Any?>(errorStr = "Data is null")
                }
            }
            is FailedRequest -> InternState<Any?>(errorStr = value.errorMessage, cachedData = value.cachedData)
            is UnauthorizedRequest -> InternState<Any?>(logout = true, logoutErrorStr = value.errorMessage)
        }
        collector(newState)
    }
}
