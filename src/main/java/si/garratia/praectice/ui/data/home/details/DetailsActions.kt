package si.garratia.praectice.ui.data.home.details

import androidx.compose.material3.DateRangePickerState
import androidx.compose.material3.ExperimentalMaterial3Api
import org.maplibre.geojson.FeatureCollection
import org.maplibre.turf.TurfMeasurement
import si.garratia.praectice.maps.FarmMapHandler
import si.garratia.praectice.ui.data.LayerType
import si.garratia.praectice.ui.data.MapControlItem
import si.garratia.praectice.ui.data.tasks.TaskUiData
import si.garratia.praectice.ui.navigation.data.NavData
import si.garratia.praectice.viewmodels.home.farm.FarmDetailViewModel
import si.garratia.praectice.viewmodels.home.farm.TasksViewModel

/*
 * The click actions of the farm details and tasks screens.
 */

fun fieldItemClick(onClick: (FarmCommonUiData.FieldUiData) -> Unit, field: FarmCommonUiData.FieldUiData) = onClick(field)

fun pondItem(onClick: (FarmCommonUiData.PondUiData) -> Unit, pond: FarmCommonUiData.PondUiData) = onClick(pond)

fun otherItemClick(onClick: (FarmCommonUiData) -> Unit, item: FarmCommonUiData) = onClick(item)

fun onLayerTypeSelected(onSelect: (LayerType) -> Unit, layerType: LayerType) = onSelect(layerType)

fun invokeTaskClick(onClick: (TaskUiData) -> Unit, task: TaskUiData) = onClick(task)

/**
 * Opens the place details of a field, pond or other feature, with its category for the indicator
 * ranges.
 */
fun onDetailsItemSelected(item: FarmCommonUiData, navigator: (String?, String?, Boolean?, NavData?) -> Any?) =
    navigator(null, "PlaceDetails", false, NavData("PlaceDataArg", PlaceNavArgData(item.geoJson, item.categoryPlaceName)))

/**
 * Moves the camera onto all the features of the control's type.
 */
fun mapControls(viewModel: FarmDetailViewModel, item: MapControlItem) {
    val collection: FeatureCollection = viewModel.featureCollections[item.farmType] ?: return
    val box = try {
        TurfMeasurement.bbox(collection)
    } catch (e: Throwable) {
        return
    }
    FarmMapHandler.fitCameraToBox(viewModel.mapHandler, org.maplibre.geojson.BoundingBox.fromLngLats(box[0], box[1], box[2], box[3]), true)
}

/**
 * Clears the calendar's range together with the tasks filter.
 */
@OptIn(ExperimentalMaterial3Api::class)
fun resetCalendarSelection(state: DateRangePickerState, viewModel: TasksViewModel) {
    state.setSelection(null, null)
    viewModel.setFilterData(null)
}
