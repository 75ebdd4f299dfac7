package si.garratia.praectice.viewmodels.home.farm

import si.garratia.praectice.ui.data.InternState

/**
 * The state handling that FarmDetailViewModel's fetches share: a result is shown; offline or
 * failed, the stored data is still shown and the details flagged; loading shows the progress; a
 * refused session ends it.
 */
abstract class FarmDetailStateHandler(protected val viewModel: FarmDetailViewModel) : suspend (Any?) -> Unit {
    override suspend fun invoke(result: Any?) {
        val state = result as InternState<*>
        // A result or a failure ends the progress before it is shown.
        if (state.success != null || state.errorStr != null) viewModel.isLoading.value = false
        when {
            state.success != null -> show(state.success?.data)

            state.errorStr != null -> {
                // Offline or failed: the stored data, when there is some, is still shown.
                show(state.cachedData)
                viewModel.showError.value = true
            }

            state.isLoading -> viewModel.isLoading.value = true
            state.logout -> viewModel.markSessionExpired()
        }
    }

    protected abstract fun show(data: Any?)
}
