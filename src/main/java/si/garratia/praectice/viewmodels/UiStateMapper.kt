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
class UiStateMapper(private val collector: suspend (Any?) -> Unit) : FlowCollector<BaseRequest<*>> {
    override suspend fun emit(value: BaseRequest<*>) {
        // The when has no else branch, so a new BaseRequest subtype must get a branch here.
        val newState = when (value) {
            is DefaultRequest -> InternState<ScreenUiState>(isLoading = true)
            is ObjectRequest<*> -> {
                val data = value.data
                // A null payload becomes an error state, never a Success holding null.
                if (data != null) {
                    InternState<ScreenUiState>(data = ScreenUiState.Success(data = data))
                } else {
                    InternState<ScreenUiState>(error = "Data is null")
                }
            }
            is PagedRequest -> InternState<ScreenUiState>(error = value.second, errorCode = value.first)
            is TypedRequest -> InternState<ScreenUiState>(action = true, tag = value.tag)
        }
        collector(newState)
    }
}
