/*
 * Adds map data to a MapLibre style once the style has loaded, in one of several modes fixed at
 * construction. Each constructor stores its inputs in the untyped fields first and second.
 * onStyleLoaded casts them back according to mode, so a mode paired with the wrong value types
 * fails with a ClassCastException. Mode 0 adds one farm collection. Mode 1 adds a batch of farm
 * features, records their Fid values in the handler's farmFeatureIds and then runs a callback.
 * Mode 2 places a sensor icon for each point feature and records the layer ids in the handler's
 * layerIds, and any other mode only adds a GeoJSON source.
 */
package si.garratia.praectice.maps

import android.content.Context
import android.graphics.Bitmap

import androidx.core.content.res.ResourcesCompat

import splitties.init.appCtx
import kotlin.jvm.functions.Function0

import org.maplibre.android.maps.Style
import org.maplibre.android.style.layers.Layer
import org.maplibre.android.style.layers.PropertyFactory
import org.maplibre.android.style.layers.PropertyValue
import org.maplibre.android.style.layers.SymbolLayer
import org.maplibre.android.style.sources.GeoJsonSource
import org.maplibre.android.utils.BitmapUtils
import org.maplibre.geojson.Feature
import org.maplibre.geojson.FeatureCollection

import si.garratia.praectice.R
import si.garratia.praectice.ui.data.FarmType
import si.garratia.praectice.utils.Utils

class FeatureLayerLoader : Style.OnStyleLoaded {
    // 0: one farm collection, 1: batch of farm features, 2: sensor markers, otherwise: plain source
    private val mode: Int
    /**
     * Holds the FarmType, the typed feature list or the callback or source id, depending on the
     * constructor.
     */
    private val first: Any
    private val handler: FarmMapHandler
    /**
     * Holds the FeatureCollection, or in mode 1 the callback run after the batch.
     */
    private val second: Any

    constructor(handler: FarmMapHandler, type: FarmType, collection: FeatureCollection) {
        mode = 0
        first = type
        this.handler = handler
        second = collection
    }

    constructor(typedFeatures: ArrayList<*>, handler: FarmMapHandler, action: () -> Any?) {
        mode = 1
        first = typedFeatures
        this.handler = handler
        second = action
    }

    /**
     * With mode 2, callback must be a Function0<Unit> that runs after the markers are added; with
     * any mode other than 0, 1 or 2, it must be the String source id. Passing mode 0 or 1 here
     * makes onStyleLoaded cast the callback to FarmType or to a list and fail.
     */
    constructor(handler: FarmMapHandler, collection: FeatureCollection, callback: Any, mode: Int) {
        this.mode = mode
        first = callback
        second = collection
        this.handler = handler
    }

    override fun onStyleLoaded(loadedStyle: Style) {
        when (mode) {
            0 -> {
                val featureCollection: FeatureCollection = second as FeatureCollection
                MapLayerManager.addFeatureCollection(first as FarmType, loadedStyle, featureCollection)
            }
            1 -> {
                // Each pair holds a FarmType and either a Feature or a FeatureCollection; a pair
                // with any other second value is skipped without error.
                val pairs: ArrayList<Pair<FarmType, Any?>> = first as ArrayList<Pair<FarmType, Any?>>
                val action = this.second as () -> Any?
                val size: Int = pairs.size
                var index = 0

                while (index < size) {
                    val item: Pair<FarmType, Any?> = pairs.get(index)
                    val type: FarmType = item.first as FarmType
                    // Types the handler already reports as having features are skipped entirely,
                    // so their source, layer and ids stay as they are.
                    if (!this.handler.hasFeatures(type)) {
                        val featureIds: MutableMap<FarmType, List<Long>> = this.handler.farmFeatureIds
                        val data: Any? = item.second
                        if (data is Feature) {
                            val sourceId = type.featureId
                            val source = GeoJsonSource(sourceId, data)
                            MapLayerManager.addSourceIfAbsent(loadedStyle, source)
                            var ids = arrayListOf<Long>()
                            // A missing Fid, or one that can't be read as a long, is logged and
                            // yields null, so the feature adds no id.
                            val fid: Long? = data.getProperty("Fid")?.let { element ->
                                try { element.asLong } catch (e: Throwable) {
                                    Utils.logError(e, StringBuilder("error: "), "getLongProperty")
                                    null
                                }
                            }
                            if (fid != null) {
                                ids.add(fid)
                            }
                            // A non-empty existing list for the type is copied and this feature's
                            // id appended, e.g. existing [5, 7] and Fid 9 give [5, 7, 9]; an empty
                            // or absent list is replaced by just [9].
                            val existing: List<Long>? = featureIds.get(type)
                            val expanded: ArrayList<Long>? = existing?.toMutableList()?.let { ArrayList<Long>(it) }
                            if (expanded != null && !expanded.isEmpty()) {
                                expanded.addAll(ids)
                                ids = expanded
                            }
                            featureIds.put(type, ids)
                            MapLayerManager.addFeatureLayer(type, loadedStyle, data)
                        } else if (data is FeatureCollection) {
                            val collection: FeatureCollection = data
                            val sourceId = type.featureId
                            val source = GeoJsonSource(sourceId, collection)
                            MapLayerManager.addSourceIfAbsent(loadedStyle, source)
                            val ids = arrayListOf<Long>()
                            collection.features()?.forEach { feature ->
                                val fid: Long? = feature.getProperty("Fid")?.let { element ->
                                    try { element.asLong } catch (e: Throwable) {
                                        Utils.logError(e, StringBuilder("error: "), "getLongProperty")
                                        null
                                    }
                                }
                                if (fid != null) {
                                    ids.add(fid)
                                }
                            }
                            // Unlike the single-feature case, a collection replaces any existing
                            // id list for its type.
                            featureIds.put(type, ids)
                            MapLayerManager.addFeatureCollection(type, loadedStyle, collection)
                        }
                    }

                    index++
                }
                // Runs after every pair is handled, including when all pairs were skipped or the
                // list is empty.
                action.invoke()
            }
            2 -> {
                val context: Context = appCtx
                // If the drawable can't be turned into a bitmap, no markers are added, but an
                // empty list is still appended to layerIds and the callback still runs.
                val iconBitmap: Bitmap? = BitmapUtils.getBitmapFromDrawable(ResourcesCompat.getDrawable(context.resources, R.drawable.iot_sensor, context.theme))
                val iconIds = arrayListOf<String>()
                if (iconBitmap != null) {
                    (second as FeatureCollection).features()?.forEach { feature ->
                        if (feature.geometry()?.type() == "Point") {
                            val objectId: String? = feature.getProperty("ObjectId")?.let { element ->
                                try { element.asString } catch (e: Throwable) {
                                    Utils.logError(e, StringBuilder("error: "), "getStringProperty")
                                    null
                                }
                            }
                            // A missing or unreadable ObjectId puts the text null into the ids, so
                            // such features share one source id and one layer id, and the layer is
                            // added only for the first of them.
                            val layerId = "marker-icon-sensor-layer-id${objectId}"
                            val sourceId = "marker-icon-sensor-source-id${objectId}"
                            val source = GeoJsonSource(sourceId, feature)
                            iconIds.add(layerId)
                            MapLayerManager.addSourceIfAbsent(loadedStyle, source)
                            // The icon image is registered under the source id, which the symbol
                            // layer's iconImage refers to.
                            loadedStyle.addImage(sourceId, iconBitmap)
                            val layer = SymbolLayer(layerId, sourceId)
                            // Allowing overlap and ignoring placement keeps every sensor icon
                            // drawn even when icons collide.
                            val props: Array<PropertyValue<*>> = arrayOf<PropertyValue<*>>(PropertyFactory.iconImage(sourceId), PropertyFactory.iconAllowOverlap(true), PropertyFactory.iconIgnorePlacement(true))
                            val symbolLayer: Layer = layer.withProperties(*props)
                            if (loadedStyle.getLayer(symbolLayer.id) == null) {
                                loadedStyle.addLayer(symbolLayer)
                            }
                        }
                    }
                }
                // Every layer id built above is recorded, including ids whose layer already
                // existed in the style.
                this.handler.layerIds.addAll(iconIds)
                (first as Function0<Unit>).invoke()
            }
            else -> {
                // Here first is the source id and second the collection; no layer is added.
                MapLayerManager.addSourceIfAbsent(loadedStyle, GeoJsonSource(first as String, second as FeatureCollection))
            }
        }
    }
}
