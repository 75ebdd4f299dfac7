package si.garratia.praectice.viewmodels

import kotlinx.coroutines.flow.FlowCollector
import si.garratia.praectice.repository.BaseRequest
import si.garratia.praectice.repository.DefaultRequest
import si.garratia.praectice.repository.ObjectRequest
import si.garratia.praectice.repository.PagedRequest
import si.garratia.praectice.repository.TypedRequest
import si.garratia.praectice.ui.data.InternState
import si.garratia.praectice.ui.data.ScreenUiState

/**
 * Each emitted request yields exactly one collector call with the matching InternState.
 */
class UiStateMapper(private val collector: suspend (InternState<*>) -> Unit) : FlowCollector<BaseRequest<*>> {
    override suspend fun emit(value: BaseRequest<*>) {
        // The when has no else branch, so a new BaseRequest subtype must get a branch here.
        val newState = when (value) {
            is DefaultRequest -> InternState<Any?>(isLoading = true)
            is ObjectRequest<*> -> {
                val data = value.data
                // A null payload becomes an error state, never a Success holding null.
                if (data != null) {
                    InternState<Any?>(success = ScreenUiState.Success(data = data))
                } else {
                    InternState<Any?>(errorStr = "Data is null")
                }
            }
            is PagedRequest -> InternState<Any?>(errorStr = value.errorMessage, cachedData = value.cachedData)
            is TypedRequest -> InternState<Any?>(logout = true, logoutErrorStr = value.errorMessage)
        }
        collector(newState)
    }
}
