package si.garratia.praectice.ui.screens.home

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import si.garratia.praectice.ui.data.home.details.PlaceNavArgData
import si.garratia.praectice.viewmodels.home.farm.PlaceDetailsViewModel

fun PlaceGeoJsonEffect(
    viewModel: PlaceDetailsViewModel,
    placeNavArgData: PlaceNavArgData,
): suspend CoroutineScope.() -> Unit = {
    val placeGeoJson = placeNavArgData.placeGeoJson
    // Only the first GeoJSON handed to the view model starts loading its geometry.
    if (viewModel.placeGeoJson == null) {
        // Set before the launch, so any rerun of this effect sees a non-null placeGeoJson and skips
        // loading again.
        viewModel.placeGeoJson = placeGeoJson
        // Runs in the view model's scope, so the geometry load outlives this effect and is not
        // awaited before the fetch below.
        viewModel.viewModelScope.launch {
            viewModel.loadPlaceGeometry(placeGeoJson)
        }
    }
    viewModel.launchTask({ viewModel.fetchPlace(placeGeoJson) }, { viewModel.onPlaceFetched(it) })
}
