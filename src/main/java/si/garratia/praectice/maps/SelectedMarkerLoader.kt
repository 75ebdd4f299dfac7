/*
 * Redraws the selection state on a loaded MapLibre style. It first clears the style through the
 * handler, then optionally adds a highlighted sensor marker, and then selects each listed farm
 * feature. The handler's selectedIds map is read and updated as features are selected, so each
 * selectFeature call receives the id that was selected before it for that type. The order matters
 * because clearStyle must run before anything is added.
 */
package si.garratia.praectice.maps

import android.content.Context
import android.graphics.Bitmap

import androidx.core.content.res.ResourcesCompat

import splitties.init.appCtx

import org.maplibre.android.maps.Style
import org.maplibre.android.style.layers.Layer
import org.maplibre.android.style.layers.PropertyFactory
import org.maplibre.android.style.layers.PropertyValue
import org.maplibre.android.style.layers.SymbolLayer
import org.maplibre.android.style.sources.GeoJsonSource
import org.maplibre.android.utils.BitmapUtils
import org.maplibre.geojson.Feature

import si.garratia.praectice.R
import si.garratia.praectice.ui.data.FarmType
import si.garratia.praectice.utils.Utils

class SelectedMarkerLoader(private val handler: FarmMapHandler, private val sensorsFound: Boolean, private val sensorFeatures: List<Feature>?, private val featuresToSelect: List<Pair<FarmType, List<Feature>?>>) : Style.OnStyleLoaded {

    override fun onStyleLoaded(style: Style) {
        val layerManager: MapLayerManager = this.handler.mapHost
        this.handler.clearStyle(style)
        val selectedMap: MutableMap<FarmType, Long> = this.handler.selectedIds
        if (this.sensorsFound) {
            // When sensorsFound is set, sensorFeatures must be non-null and non-empty or this
            // throws. Only the last feature gets the marker.
            val selectedFeature: Feature = this.sensorFeatures?.last()!!
            val selectedId: String? = selectedFeature.getProperty("ObjectId")?.let { element ->
                try { element.asString } catch (e: Throwable) {
                    Utils.logError(e, StringBuilder("error: "), "getStringProperty")
                    null
                }
            }
            // Without a readable ObjectId, no selected marker is drawn and dataLayer is left
            // unchanged.
            if (selectedId != null) {
                // The selected suffix keeps these ids apart from the plain sensor marker ids for
                // the same ObjectId.
                val layerId = "marker-icon-sensor-layer-id${selectedId}selected"
                val imageId = "marker-icon-sensor-source-id${selectedId}selected"
                val context: Context = appCtx
                val imageBitmap: Bitmap? = BitmapUtils.getBitmapFromDrawable(ResourcesCompat.getDrawable(context.resources, R.drawable.iot_sensor_selected, context.theme))
                // The marker is drawn only for point geometry and when the selected-icon drawable
                // yields a bitmap.
                if (imageBitmap != null && selectedFeature.geometry()?.type() == "Point") {
                    val source = GeoJsonSource(imageId, selectedFeature)
                    MapLayerManager.addSourceIfAbsent(style, source)
                    style.addImage(imageId, imageBitmap)
                    val layer = SymbolLayer(layerId, imageId)
                    val props: Array<PropertyValue<*>> = arrayOf<PropertyValue<*>>(PropertyFactory.iconImage(imageId), PropertyFactory.iconAllowOverlap(true), PropertyFactory.iconIgnorePlacement(true))
                    val symbolLayer: Layer = layer.withProperties(*props)
                    if (style.getLayer(symbolLayer.id) == null) {
                        style.addLayer(symbolLayer)
                    }
                    // Records the layer id and image id of the selected marker on the map host.
                    layerManager.dataLayer = Pair(layerId, imageId)
                }
            }
        }

        for (entry in this.featuresToSelect) {
            val featureCollection: List<Feature>? = entry.second
            // Types with a null or empty list select nothing and keep their previous selectedIds
            // entry.
            if (!featureCollection.isNullOrEmpty()) {
                entry.second?.forEach { feature ->
                    val type: FarmType = entry.first
                    val id: Long? = feature.getProperty("Fid")?.let { element ->
                        try { element.asLong } catch (e: Throwable) {
                            Utils.logError(e, StringBuilder("error: "), "getLongProperty")
                            null
                        }
                    }
                    // A missing or unreadable Fid becomes -1, and that value is still selected and
                    // stored.
                    val fid: Long = id ?: -1L
                    // With several features of one type, each call gets the previous feature's id,
                    // e.g. a prior id of 2 and Fids 4 then 6 give calls with old ids 2 and then 4,
                    // leaving 6 in selectedIds.
                    val oldId: Long? = selectedMap[type]
                    layerManager.selectFeature(type, feature, style, fid, oldId)
                    selectedMap[type] = fid
                }
            }
        }
    }
}
