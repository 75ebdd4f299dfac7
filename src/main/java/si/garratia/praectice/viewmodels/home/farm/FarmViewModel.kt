package si.garratia.praectice.viewmodels.home.farm

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import org.maplibre.geojson.FeatureCollection
import si.garratia.praectice.FarmRepositoryImpl
import si.garratia.praectice.database.data.FarmEntity
import si.garratia.praectice.maps.FarmMapHandler
import si.garratia.praectice.maps.MapDelegate
import si.garratia.praectice.settings.SettingsManager
import si.garratia.praectice.ui.data.FarmType
import si.garratia.praectice.ui.data.home.HomeUiType
import si.garratia.praectice.ui.data.home.details.FarmCommonUiData
import si.garratia.praectice.utils.FarmFeatureMapper
import si.garratia.praectice.viewmodels.BaseViewModel
import si.garratia.praectice.viewmodels.map.MapListener

/**
 * The home screen's view model: the user's farms, the selected tab, the error flag and the update
 * check. sessionExpired (from BaseViewModel) turns true when the session has expired.
 */
class FarmViewModel private constructor(
    val mapDelegate: MapDelegate,
    val settingsManager: SettingsManager,
    val farmRepository: FarmRepositoryImpl,
    val storageRepository: FarmRepositoryImpl,
    val featureMapper: FarmFeatureMapper,
) : BaseViewModel(), MapListener by mapDelegate {

    constructor(
        mapHolder: FarmMapHandler,
        settingsManager: SettingsManager,
        farmRepository: FarmRepositoryImpl,
        storageRepository: FarmRepositoryImpl,
        featureMapper: FarmFeatureMapper,
    ) : this(MapDelegate(mapHolder), settingsManager, farmRepository, storageRepository, featureMapper)

    // The farms' map, shown by the monitored areas screen
    val mapHolder: FarmMapHandler get() = mapDelegate.mapHandler
    val mapReady: StateFlow<Boolean> = mapDelegate.readyFlow

    val farms = MutableStateFlow<List<FarmCommonUiData.FarmUiData>>(emptyList())
    val farmsExposed: StateFlow<List<FarmCommonUiData.FarmUiData>> = farms.asStateFlow()

    val loadingState = MutableStateFlow(false)
    val loadingStateExposed: StateFlow<Boolean> = loadingState.asStateFlow()

    // true while the error snackbar is to be shown
    val errorState = MutableStateFlow(false)

    val uiType = MutableStateFlow<HomeUiType>(HomeUiType.FarmList)
    val homeUiType: StateFlow<HomeUiType> = uiType.asStateFlow()

    fun clearError() {
        errorState.value = false
    }

    /**
     * Pull to refresh: fetches the farms again, falling back to the stored ones offline.
     */
    fun refreshGetFarms() {
        launchTask(FarmsFetcher(this), FarmStateHandler(this))
    }

    fun logout() {
        cancelJob()
        settingsManager.clear()
    }

    /**
     * The stored or fetched farms GeoJSON as farm cards; a missing or unreadable collection gives
     * none.
     */
    fun toFarms(entity: FarmEntity?): List<FarmCommonUiData.FarmUiData> {
        val geoJson = entity?.geoJson ?: return emptyList()
        val features = try {
            FeatureCollection.fromJson(geoJson).features()
        } catch (e: Throwable) {
            null
        }
        return features.orEmpty().mapNotNull {
            featureMapper.toFarmCommonData(FarmType.Farm, it) as? FarmCommonUiData.FarmUiData
        }
    }
}
