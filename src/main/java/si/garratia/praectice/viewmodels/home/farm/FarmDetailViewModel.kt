package si.garratia.praectice.viewmodels.home.farm

import androidx.compose.runtime.MutableState
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.flow.MutableStateFlow
import org.maplibre.android.maps.MapLibreMap
import org.maplibre.geojson.BoundingBox
import org.maplibre.geojson.Feature
import org.maplibre.geojson.FeatureCollection
import org.maplibre.turf.TurfMeasurement
import si.garratia.praectice.FarmRepositoryImpl
import si.garratia.praectice.maps.FarmMapHandler
import si.garratia.praectice.maps.FeatureStyleUpdater
import si.garratia.praectice.maps.MapDelegate
import si.garratia.praectice.maps.MapStyleCallback
import si.garratia.praectice.maps.MapStyleUpdater
import si.garratia.praectice.settings.SettingsManager
import si.garratia.praectice.ui.data.FarmType
import si.garratia.praectice.ui.data.LayerType
import si.garratia.praectice.ui.data.home.details.FarmActionLambda
import si.garratia.praectice.ui.data.home.details.FarmCommonUiData
import si.garratia.praectice.ui.data.home.iot.FarmStatusUiData
import si.garratia.praectice.ui.data.home.iot.LatestUiData
import si.garratia.praectice.utils.FarmFeatureMapper
import si.garratia.praectice.utils.Utils
import si.garratia.praectice.viewmodels.BaseViewModel
import si.garratia.praectice.viewmodels.map.MapListener

/**
 * The farm details screen's view model: the farm, its fields, ponds and other features with their
 * map layers, the IoT sensors on the map and the latest readings of the sensor tapped there.
 */
class FarmDetailViewModel private constructor(
    val mapDelegate: MapDelegate,
    val farmRepository: FarmRepositoryImpl,
    val tasksRepository: FarmRepositoryImpl,
    val uiDataMapper: FarmFeatureMapper,
    val settingsManager: SettingsManager,
) : BaseViewModel(), MapListener by mapDelegate {

    constructor(
        mapHandler: FarmMapHandler,
        farmRepository: FarmRepositoryImpl,
        tasksRepository: FarmRepositoryImpl,
        uiDataMapper: FarmFeatureMapper,
        settingsManager: SettingsManager,
    ) : this(MapDelegate(mapHandler), farmRepository, tasksRepository, uiDataMapper, settingsManager)

    val mapHandler: FarmMapHandler get() = mapDelegate.mapHandler

    val title = MutableStateFlow("")

    // The farm, set from the route's GeoJSON
    var selectedFeature: Feature? = null

    // The field, pond or other feature picked last, restored when the map comes back
    var lastSelection: Pair<FarmType, Long>? = null

    // The IoT devices' GeoJSON, drawn as sensor markers
    var iotDevicesGeoJson: String? = null

    // Per farm type, the features fetched for this farm; written by the fetches while the main
    // thread draws them
    val featureCollections: MutableMap<FarmType, FeatureCollection> = ConcurrentHashMap()

    val fields = MutableStateFlow<List<FarmCommonUiData>>(emptyList())
    val ponds = MutableStateFlow<List<FarmCommonUiData>>(emptyList())
    val others = MutableStateFlow<List<FarmCommonUiData>>(emptyList())

    // The tapped sensor: its name and GeoJSON, its latest readings and the rows of the Latest tab
    val isSelecting = MutableStateFlow(false)
    val selectedSensor = MutableStateFlow<Pair<String, String>?>(null)
    val latestObservation = MutableStateFlow<List<LatestUiData>?>(null)
    val farmStatuses = MutableStateFlow<List<FarmStatusUiData>?>(null)

    val isLoading = MutableStateFlow(false)

    // true while the error snackbar is to be shown
    val showError = MutableStateFlow(false)

    /**
     * The handler drops its callbacks with each map (cleanup), so each new map gets them again.
     */
    override fun onMapReady(map: MapLibreMap) {
        mapHandler.onSensorsSelected = ::onSensorsSelected
        mapHandler.onStyleCleared = FarmActionLambda(this, 2)
        mapDelegate.onMapReady(map)
    }

    fun setShowError(shown: Boolean) {
        showError.value = shown
    }

    /**
     * Starts the fetches of the farm's fields, ponds, other features, IoT devices and status.
     */
    fun loadFarm(farm: Feature) {
        val farmJson = farm.toJson()
        for (kind in FarmFeaturesFetcher.kinds) {
            launchTask(FarmFeaturesFetcher(this, farmJson, kind), FarmFeaturesHandler(this, kind))
        }
    }

    /**
     * Draws what has been fetched so far on a ready map: the farm and its feature layers, then the
     * sensors, then the last selection again.
     */
    fun showOnMap() {
        if (!mapDelegate.isMapReady()) return
        featureCollections.forEach { (type, collection) -> mapHandler.addFarmFeatures(type, collection) }
        val restoreSelection = FarmActionLambda(this, 1)
        val query = iotDevicesGeoJson
        if (query != null) {
            mapHandler.showFeatures(FeatureCollection.fromJson(query)) { restoreSelection.invoke() }
        } else {
            restoreSelection.invoke()
        }
    }

    /**
     * Draws the farm's outline, once per map as the other types, and moves the camera onto it.
     */
    fun applyGeoJson(feature: Feature) {
        if (!mapHandler.hasFeatures(FarmType.Farm)) {
            mapHandler.farmFeatureIds[FarmType.Farm] = listOfNotNull(Utils.getStringProperty("Fid", feature)?.toLongOrNull())
            mapHandler.mapLibreMap?.getStyle(MapStyleCallback(mapHandler, FarmType.Farm, feature))
        }
        FarmMapHandler.fitCameraToBox(mapHandler, boundingBoxOf(feature), true)
    }

    /**
     * Highlights the feature of the given type and Fid on the map and moves the camera onto it.
     */
    fun selectFeature(type: FarmType, fid: Long) {
        val feature = featureCollections[type]?.features()?.firstOrNull {
            Utils.getStringProperty("Fid", it)?.toLongOrNull() == fid
        } ?: return
        lastSelection = Pair(type, fid)
        mapHandler.mapLibreMap?.getStyle(FeatureStyleUpdater(mapHandler, type, feature, fid))
        FarmMapHandler.fitCameraToBox(mapHandler, boundingBoxOf(feature), true)
    }

    /**
     * Switches the map's background tiles and closes the layer panel.
     */
    fun layerControlSelection(panelOpen: MutableState<Boolean>, layerType: LayerType) {
        mapHandler.layerType = layerType
        mapHandler.mapLibreMap?.getStyle(MapStyleUpdater(mapHandler, 1))
        panelOpen.value = false
    }

    /**
     * Called by the map with the sensors found under a tap.
     */
    fun onSensorsSelected(featureList: List<Feature>) {
        Utils.logDebug("!! sensors selected: $featureList")
        // An empty selection does nothing and leaves isSelecting unchanged.
        if (!featureList.isEmpty()) {
            val feature = featureList.first()
            val featureJson = feature.toJson()
            // A feature without a Name property is passed on with an empty string.
            val name = Utils.getStringProperty("Name", feature) ?: ""
            selectedSensor.value = Pair(name, featureJson)
            val dataSourceUuid = Utils.getStringProperty("DataSourceUuid", feature)
            val property = feature.getProperty("ObjectId")
            // An ObjectId that cannot be read as an Int is logged and treated as absent.
            val objectId: Int? = if (property != null) {
                try {
                    property.asInt
                } catch (e: Throwable) {
                    Utils.logError(e, StringBuilder("error: "), "getIntProperty")
                    null
                }
            } else {
                null
            }
            // Fetching the latest observations needs both ids; otherwise observations are
            // fetched by the feature's JSON.
            if (dataSourceUuid != null && objectId != null) {
                launchTask(
                    FetchLatestObservationsBlock(this, dataSourceUuid, objectId),
                    LatestObservationsHandler(this)
                )
            } else {
                launchTask(
                    FetchObservationsByPlaceBlock(this, featureJson),
                    LatestObservationsHandler(this)
                )
            }
            isSelecting.value = true
        }
    }

    private fun boundingBoxOf(feature: Feature): BoundingBox? = try {
        val box = TurfMeasurement.bbox(feature)
        BoundingBox.fromLngLats(box[0], box[1], box[2], box[3])
    } catch (e: Throwable) {
        null
    }
}
