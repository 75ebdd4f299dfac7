package si.garratia.praectice.viewmodels.home.farm

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import org.maplibre.geojson.Feature
import si.garratia.praectice.FarmRepositoryImpl
import si.garratia.praectice.repository.BaseRequest
import si.garratia.praectice.settings.SettingsManager
import si.garratia.praectice.ui.data.FarmType
import si.garratia.praectice.ui.data.InternState
import si.garratia.praectice.ui.data.home.details.FarmCommonUiData
import si.garratia.praectice.ui.data.home.iot.IotDataStreamUiData
import si.garratia.praectice.utils.FarmFeatureMapper
import si.garratia.praectice.viewmodels.BaseViewModel

/**
 * The place details screen's view model: a place's name and the IoT data streams measured there,
 * stored for offline use. sessionExpired turns true when the session has expired.
 */
class PlaceDetailsViewModel(
    val settings: SettingsManager,
    val farmRepository: FarmRepositoryImpl,
    val featureMapper: FarmFeatureMapper,
) : BaseViewModel() {

    // The place GeoJSON handed in first; set once, so a rerun of the screen's effect loads nothing.
    var placeGeoJson: String? = null

    val title = MutableStateFlow("")

    // The category the place was opened from, carried on to each stream for its indicator ranges
    var categoryName: String = ""

    val dataStreams = MutableStateFlow<List<IotDataStreamUiData>>(emptyList())
    val isLoading = MutableStateFlow(false)

    // true while the error snackbar is to be shown
    val showError = MutableStateFlow(false)

    /**
     * Names the screen after the place; a place without a name keeps the current title.
     */
    suspend fun loadPlaceGeometry(placeGeoJson: String) {
        val feature = try {
            Feature.fromJson(placeGeoJson)
        } catch (e: Throwable) {
            null
        }
        if (feature != null) {
            val farmUiData: FarmCommonUiData? = featureMapper.toFarmCommonData(FarmType.Farm, feature)
            if (!farmUiData?.name.isNullOrEmpty()) {
                title.value = farmUiData!!.name
            }
        }
    }

    @Suppress("UNCHECKED_CAST")
    suspend fun fetchPlace(placeGeoJson: String): Flow<BaseRequest<*>> =
        farmRepository.fetchIotDataStreams(placeGeoJson) as Flow<BaseRequest<*>>

    @Suppress("UNCHECKED_CAST")
    suspend fun onPlaceFetched(result: Any?) {
        val state = result as InternState<*>
        when {
            state.success != null -> {
                dataStreams.value = withCategory(state.success?.data as List<IotDataStreamUiData>?)
                isLoading.value = false
            }

            state.errorStr != null -> {
                // Offline or failed: the stored streams, when there are any, are still shown.
                (state.cachedData as? List<*>)?.filterIsInstance<IotDataStreamUiData>()?.let { dataStreams.value = withCategory(it) }
                showError.value = true
                isLoading.value = false
            }

            state.isLoading -> isLoading.value = true
            state.logout -> markSessionExpired()
        }
    }

    private fun withCategory(streams: List<IotDataStreamUiData>?) =
        streams.orEmpty().map { if (it.categoryName.isEmpty()) it.copy(categoryName = categoryName) else it }
}
