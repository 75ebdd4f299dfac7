package si.garratia.praectice.viewmodels.home.farm

import si.garratia.praectice.database.data.LatestObservedEntity
import si.garratia.praectice.ui.data.home.iot.LatestUiData
import si.garratia.praectice.utils.Utils

/**
 * Puts the tapped sensor's latest readings into FarmDetailViewModel, then asks for the farm
 * status that the Latest tab's rows are built from.
 */
class LatestObservationsHandler(viewModel: FarmDetailViewModel) : FarmDetailStateHandler(viewModel) {
    override fun show(entities: Any?) {
        val observations = (entities as List<*>?)?.filterIsInstance<LatestObservedEntity>() ?: return
        viewModel.latestObservation.value = observations.map {
            LatestUiData(
                dataSourceName = it.dataSourceName ?: "",
                name = viewModel.selectedSensor.value?.first ?: "",
                unit = "",
                value = it.observedValue,
                updated = Utils.getTimeAgo(splitties.init.appCtx, it.observedTimestamp ?: -1L),
            )
        }
        viewModel.launchTask(FarmStatusFetcher(viewModel), FarmStatusHandler(viewModel, observations))
    }
}
