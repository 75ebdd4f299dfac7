/*
 * Shows farm features on a MapLibre map and resolves taps on them. onMapReady stores the map,
 * registers the click listener, hides attribution, logo and compass, and sets an empty style.
 * addFarmFeatures hands the collection to FeatureLayerLoader and records each feature's "Fid" per
 * FarmType in farmFeatureIds. onMapClick turns those ids into layer ids, queries rendered features
 * around the tap and passes the hits to SelectedMarkerLoader and onSensorsSelected. cleanup clears
 * the ids and drops the map, so onMapReady must run again before map calls do anything, because
 * each of them goes through the nullable mapLibreMap.
 */
package si.garratia.praectice.maps

import android.graphics.RectF
import android.util.Log

import androidx.lifecycle.DefaultLifecycleObserver

import java.util.concurrent.CancellationException

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job

import org.maplibre.android.camera.CameraUpdateFactory
import org.maplibre.android.geometry.LatLng
import org.maplibre.android.geometry.LatLngBounds
import org.maplibre.android.maps.MapLibreMap
import org.maplibre.android.maps.OnMapReadyCallback
import org.maplibre.android.maps.Style
import org.maplibre.geojson.BoundingBox
import org.maplibre.geojson.Feature
import org.maplibre.geojson.FeatureCollection

import si.garratia.praectice.ui.data.FarmType
import si.garratia.praectice.ui.data.LayerType
import si.garratia.praectice.ui.data.farmTypesToHandle
import si.garratia.praectice.utils.Utils

class FarmMapHandler(val mapHost: MapLayerManager):
    OnMapReadyCallback,
    MapLibreMap.OnMapClickListener,
    DefaultLifecycleObserver {

    /**
     * Set by onMapReady and nulled by cleanup; while null, every map call here is silently
     * skipped.
     */
    var mapLibreMap: MapLibreMap? = null
    /**
     * Invoked as the last step of clearStyle.
     */
    var onStyleCleared: (() -> Any?)? = null
    var onSensorsSelected: ((List<Feature>) -> Unit)? = null
    /**
     * Per farm type, the "Fid" values read in addFarmFeatures. onMapClick appends each one to
     * fillLayerId to name a layer to query, and a non-empty list is what hasFeatures treats as
     * loaded.
     */
    val farmFeatureIds = mutableMapOf<FarmType, List<Long>>()
    /**
     * Layers queried for sensor hits on a tap; while empty, no sensor query is made.
     */
    val layerIds = mutableListOf<String>()

    /**
     * Read per farm type by clearStyle for clearBubbleLayers, then emptied there.
     */
    val selectedIds: MutableMap<FarmType, Long> = mutableMapOf()

    var layerType: LayerType = LayerType.ARC_GIS

    /**
     * Runs only while the type has no recorded ids. If no feature has a readable "Fid", the stored
     * list is empty, so a later call for the same type loads it again.
     */
    fun addFarmFeatures(farmType: FarmType, features: FeatureCollection) {
        if (!hasFeatures(farmType)) {
            val layerId = farmType.featureId
            // This loader gets the collection under farmType.featureId; the second loader below
            // gets the farm type instead.
            mapLibreMap?.getStyle(FeatureLayerLoader(this, features, layerId, 3))

            val featureIds = mutableListOf<Long>()
            features.features()?.forEach { feature ->
                val property = feature.getProperty("Fid")
                // Null when "Fid" is missing or can't be read as a Long; the error is logged and
                // the feature is left out of the id list.
                val id: Long? = if (property != null) {
                    try {
                        property.asLong
                    } catch (e: Throwable) {
                        Utils.logError(e, StringBuilder("error: "), "getLongProperty")
                        null
                    }
                } else null

                if (id != null) {
                    featureIds.add(id)
                }
            }

            farmFeatureIds[farmType] = featureIds
            mapLibreMap?.getStyle(FeatureLayerLoader(this, farmType, features))
        }
    }

    /**
     * onDone is called here only when no map is attached; otherwise it goes to the loader and is
     * not called directly.
     */
    fun showFeatures(collection: FeatureCollection,  onDone: () -> Unit) {
        mapLibreMap?.getStyle(FeatureLayerLoader(this, collection, onDone, 2))?: run {
            onDone()
        }
    }

    /**
     * This will clean up and release resources. The map view needs to be re-initialised after this.
     */
    fun cleanup() {
        Log.w("!!!", "!!! - Maphandler cleanup")
        onStyleCleared = null
        onSensorsSelected = null
        // Must run before mapLibreMap is nulled below, or the call would be skipped.
        mapLibreMap?.getStyle(MapStyleUpdater(this, 0))

        // cancel the host's job and replace it with a new one
        mapHost.onFeatureSelected = null
        val job: Job = mapHost.job as Job
        val cancellation = CancellationException("Cleanup")
        cancellation.initCause(null)
        job.cancel(cancellation)
        val newJob: Job = Job()
        mapHost.job = newJob
        CoroutineScope(Dispatchers.Default + newJob)

        // The listener is removed while the map reference still exists; after the next line it
        // could not be detached.
        mapLibreMap?.removeOnMapClickListener(this)
        mapLibreMap = null

        // Emptying the ids makes hasFeatures false, so addFarmFeatures reloads every type after
        // the map is set up again.
        farmFeatureIds.clear()
        layerIds.clear()
    }

    /**
     * Bubble layers are cleared with the still-held selected ids before selectedIds is emptied,
     * and onStyleCleared runs only after all removals.
     */
    fun clearStyle(style: Style) {
        farmTypesToHandle.forEach { farmType ->
            MapLayerManager.clearBubbleLayers(farmType, style, selectedIds[farmType])
        }

        // remove leftover data layer
        mapHost.dataLayer?.let { dataLayer ->
            val dataLayerId = dataLayer.first
            // The image and source share the second id. The layer goes before its source, because
            // MapLibre will not remove a source that a layer still uses.
            style.removeImage(dataLayer.second)

            style.getLayer(dataLayerId)?.let { layer ->
                style.removeLayer(layer)
            }

            style.getSource(dataLayer.second)?.let { source ->
                style.removeSource(source)
            }
        }
        // Reset even when no data layer was present.
        mapHost.dataLayer = null
        selectedIds.clear()

        onStyleCleared?.invoke()
    }

    /**
     * False both when the type has no entry and when its list is empty.
     */
    fun hasFeatures(type: FarmType): Boolean {
        return !farmFeatureIds[type].isNullOrEmpty()
    }

    override fun onMapClick(point: LatLng): Boolean {
        val screenPoint = mapLibreMap?.projection?.toScreenLocation(point) ?: return false

        // build RectF with some tolerance
        val rad = 10f
        // A 20×20 pixel box around the tap, e.g. a tap at (100, 200) queries x 90–110 and y
        // 190–210.
        val clickBox = RectF(screenPoint.x - rad, screenPoint.y - rad, screenPoint.x + rad, screenPoint.y + rad)

        var sensorsFound = false
        var sensorResult: List<Feature>? = null

        // With no sensor layers, sensorsFound stays false and sensorResult stays null.
        if (layerIds.isNotEmpty()) {
            var sensorFeatures: List<Feature>? = null

            sensorResult = mapLibreMap?.let { map ->
                sensorFeatures = map.queryRenderedFeatures(clickBox, *layerIds.toTypedArray())
                sensorFeatures
            }

            if (!sensorFeatures.isNullOrEmpty()) {
                sensorsFound = true
            }
        }

        val clickPairs = farmTypesToHandle.map { farmType ->
            val featureIds = farmFeatureIds[farmType] ?: emptyList()
            // E.g. ids [4, 9] give the layer ids fillLayerId + "4" and fillLayerId + "9".
            val markerLayerIds = featureIds.map { "${farmType.fillLayerId}$it" }

            farmType to markerLayerIds
        }

        // Types without ids are dropped; a type with ids stays in the list even when its query
        // finds nothing.
        val clicked = clickPairs.mapNotNull { (farmType, markerLayerIds) ->
            val features = if (markerLayerIds.isNotEmpty()) {
                mapLibreMap?.queryRenderedFeatures(clickBox, *markerLayerIds.toTypedArray())
            } else null

            if (markerLayerIds.isNotEmpty()) {
                farmType to features
            } else null
        }

        mapLibreMap?.getStyle(SelectedMarkerLoader(this,  sensorsFound, sensorResult, clicked))

        // Here sensorResult is the same collection as the sensor hits, so the callback only fires
        // on a sensor hit.
        if (sensorsFound) {
            sensorResult?.let {
                onSensorsSelected?.invoke(sensorResult)
            }
        }

        // Counts farm types with at least one hit, not individual features.
        val trueCount = clicked.map {
            val features = it.second

             !features.isNullOrEmpty()
        }.count { it }
        Utils.logDebug("trueCount: $trueCount, sensorsFound: $sensorsFound")

        // True consumes the click whenever a sensor or farm feature lies under the box.
        return sensorsFound || trueCount > 0
    }

    override fun onMapReady(map: MapLibreMap) {
        this.mapLibreMap = map

        map.addOnMapClickListener(this)
        map.uiSettings.isAttributionEnabled = false
        map.uiSettings.isLogoEnabled = false
        map.uiSettings.isCompassEnabled = false

        // Starts from an empty style builder; MapStyleUpdater takes over once the style is set.
        map.setStyle(Style.Builder(), MapStyleUpdater(this, 2))
    }

    //region Accessory functions and classes

    companion object {
        /**
         * Builds bounds from the box's northeast and southwest corners with 50 pixels of padding,
         * and eases the camera over 1000 ms when animate is set. A null box or missing map does
         * nothing, and errors are logged rather than thrown.
         */
        fun fitCameraToBox(mapHandler: FarmMapHandler, boundingBox: BoundingBox?, animate: Boolean = false) {
            boundingBox?.let {
                try {
                    val bounds = LatLngBounds.Builder()
                        .include(LatLng(boundingBox.northeast().latitude(), boundingBox.northeast().longitude()))
                        .include(LatLng(boundingBox.southwest().latitude(), boundingBox.southwest().longitude()))
                        .build()

                    if (animate) {
                        mapHandler.mapLibreMap?.easeCamera(CameraUpdateFactory.newLatLngBounds(bounds, 50), 1000)
                    } else {
                        mapHandler.mapLibreMap?.moveCamera(CameraUpdateFactory.newLatLngBounds(bounds, 50))
                    }
                } catch (e: Throwable) {
                    Utils.logError(e, StringBuilder("Error: "), "Praectice")
                }
            }
        }
    }

    //endregion
}
