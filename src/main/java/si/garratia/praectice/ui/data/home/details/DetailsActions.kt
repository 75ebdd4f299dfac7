package si.garratia.praectice.ui.data.home.details

import androidx.compose.material3.DateRangePickerState
import androidx.compose.material3.ExperimentalMaterial3Api
import si.garratia.praectice.ui.navigation.data.NavData
import si.garratia.praectice.viewmodels.home.farm.TasksViewModel

/*
 * The click actions of the farm details and tasks screens.
 */

/**
 * Opens the place details of a field, pond or other feature, with its category for the indicator
 * ranges.
 */
fun onDetailsItemSelected(item: FarmCommonUiData, navigator: (String?, String?, Boolean?, NavData?) -> Any?) =
    navigator(null, "PlaceDetails", false, NavData("PlaceDataArg", PlaceNavArgData(item.geoJson, item.categoryPlaceName)))

/**
 * Clears the calendar's range together with the tasks filter.
 */
@OptIn(ExperimentalMaterial3Api::class)
fun resetCalendarSelection(state: DateRangePickerState, viewModel: TasksViewModel) {
    state.setSelection(null, null)
    viewModel.setFilterData(null)
}
