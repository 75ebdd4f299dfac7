package si.garratia.praectice.viewmodels.home.farm

import si.garratia.praectice.database.data.FarmEntity
import si.garratia.praectice.ui.data.InternState
import si.garratia.praectice.ui.data.home.details.FarmCommonUiData

/**
 * Puts the farms fetch's states into FarmViewModel: loading, the farm list, the error flag (with
 * the stored farms, if any) and the expired session.
 */
class FarmStateHandler(private val viewModel: FarmViewModel) : suspend (Any?) -> Unit {
    override suspend fun invoke(result: Any?) {
        val state = result as InternState<*>
        when {
            state.success != null -> {
                @Suppress("UNCHECKED_CAST")
                viewModel.farms.value = state.success?.data as List<FarmCommonUiData.FarmUiData>? ?: emptyList()
                viewModel.loadingState.value = false
            }

            state.errorStr != null -> {
                // Offline or failed: the stored farms, when there are any, are still shown.
                (state.cachedData as? FarmEntity)?.let { viewModel.farms.value = viewModel.toFarms(it) }
                viewModel.errorState.value = true
                viewModel.loadingState.value = false
            }

            state.isLoading -> viewModel.loadingState.value = true
            state.logout -> viewModel.markSessionExpired()
        }
    }
}
