/*
 * Draws a FarmType's features on a MapLibre style as one GeoJSON source and one fill layer per
 * feature, and highlights one selected feature. Each id is the FarmType's prefix plus the
 * feature's Fid, so addFeatureLayer, selectFeature, updateLayerColors and clearBubbleLayers all
 * reach a layer through the same string. selectFeature resets the previous feature's colours,
 * colours the new one and places a name bubble over it as a symbol layer on a fixed source and
 * layer id. clearBubbleLayers removes that bubble and restores the previous feature's base
 * colours.
 */
package si.garratia.praectice.maps

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.compose.ui.graphics.toArgb
import kotlinx.coroutines.Job
import org.maplibre.android.maps.Style
import org.maplibre.android.style.layers.FillLayer
import org.maplibre.android.style.layers.PropertyFactory
import org.maplibre.android.style.layers.SymbolLayer
import org.maplibre.android.style.sources.GeoJsonSource
import org.maplibre.android.style.sources.Source
import org.maplibre.geojson.Feature
import org.maplibre.geojson.FeatureCollection
import si.garratia.praectice.R
import si.garratia.praectice.ui.data.FarmType
import si.garratia.praectice.utils.Utils

/**
 * The map host of a FarmMapHandler: its coroutine job, the selected sensor's marker layer and the
 * layer helpers that add, colour and select the farm features.
 */
class MapLayerManager {
    /**
     * Set by whoever builds the manager, and replaced by a new one on every cleanup.
     */
    @JvmField
    var job: Job? = null

    /**
     * Layer and image id of the selected sensor's marker, removed again by clearStyle.
     */
    var dataLayer: Pair<String, String>? = null

    /**
     * Invoked at the end of every selectFeature call, including when the same id is selected
     * again.
     */
    var onFeatureSelected: ((FarmType, Long) -> Unit)? = null

    fun selectFeature(
        farmType: FarmType,
        feature: Feature,
        style: Style,
        selectedId: Long,
        previousSelectedId: Long?,
    ) {
        val layerPrefix = farmType.fillLayerId
        val base = farmType.colorData.fillColor.toArgb()
        val baseStroke = farmType.colorData.strokeColor.toArgb()
        val selected = farmType.colorData.selectedFillColor.toArgb()
        val selectedStroke = farmType.colorData.selectedStrokeColor.toArgb()

        // Picking the same feature twice skips the recolouring and the bubble. For example, with
        // previous 3 and selected 5, layer prefix+3 goes back to the base colours and prefix+5
        // takes the selected ones. With previous 5 and selected 5, nothing is redrawn.
        if (previousSelectedId == null || selectedId != previousSelectedId) {
            updateLayerColors(style, previousSelectedId, layerPrefix, base, baseStroke)
            style.getLayer("$layerPrefix$selectedId")?.setProperties(
                PropertyFactory.fillColor(selected),
                PropertyFactory.fillOutlineColor(selectedStroke),
            )
            // A missing or unreadable Name falls back to the id. For example, id 42 with no Name
            // gives the label "42".
            val nameProperty = feature.getProperty("Name")
            val label = (if (nameProperty != null) {
                try {
                    nameProperty.asString
                } catch (e: Throwable) {
                    Utils.logError(e, StringBuilder("error: "), "getStringProperty")
                    null
                }
            } else {
                null
            }) ?: selectedId.toString()
            val inflater = LayoutInflater.from(splitties.init.appCtx)
            var bitmap: Bitmap? = null
            if (inflater != null) {
                // Render the bubble view into a bitmap used as the icon image
                val bubbleView = inflater.inflate(R.layout.map_bubble_place_name, null, false)
                bubbleView.findViewById<TextView>(R.id.bubbleTextView)?.text = label
                // A size of 0 with UNSPECIFIED lets the bubble measure itself at its natural size
                // rather than a parent's.
                val measureSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
                bubbleView.measure(measureSpec, measureSpec)
                val w = bubbleView.measuredWidth
                val h = bubbleView.measuredHeight
                // The view must be laid out at its measured size before draw, or it renders with
                // no area.
                bubbleView.layout(0, 0, w, h)
                // The bitmap starts transparent, so only the drawn bubble shows around the point.
                bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888).apply {
                    eraseColor(Color.TRANSPARENT)
                }
                bubbleView.draw(Canvas(bitmap))
            }

            val ptSourceId = "bubble-icon-source-id"
            val ptLayerId = "bubble-icon-layer-id"
            // The source id is fixed. If a bubble source from an earlier selection is still
            // present, it is kept and this feature's source is not added; clearBubbleLayers
            // removes it.
            addSourceIfAbsent(style, GeoJsonSource(ptSourceId, feature))
            // The image is registered under the source id because iconImage below looks it up by
            // that same name.
            style.addImage(ptSourceId, bitmap!!)
            val layer = SymbolLayer(ptLayerId, ptSourceId).withProperties(
                PropertyFactory.iconImage(ptSourceId),
                PropertyFactory.iconAllowOverlap(true),
                PropertyFactory.iconIgnorePlacement(true),
                PropertyFactory.iconAnchor("bottom-left"),
                PropertyFactory.iconOffset(arrayOf(-20f, -10f))
            )
            // An existing bubble layer is left in place and keeps drawing from the fixed source
            // and image ids.
            if (style.getLayer(layer.id) == null) {
                style.addLayer(layer)
            }
        }

        onFeatureSelected?.invoke(farmType, selectedId)
    }

    companion object {
        /**
         * Features without a readable "Fid" get id -1, so they share the ids ending in -1, and only
         * the first of them is drawn.
         */
        fun addFeatureLayer(farmType: FarmType, style: Style, feature: Feature) {
            // For example, Fid 7 gives source layerSourceId+"7" and layer fillLayerId+"7", the
            // names that selectFeature and updateLayerColors later build from the id.
            val fidProperty = feature.getProperty("Fid")
            val id = (if (fidProperty != null) {
                try {
                    fidProperty.asLong
                } catch (e: Throwable) {
                    Utils.logError(e, StringBuilder("error: "), "getLongProperty")
                    null
                }
            } else {
                null
            }) ?: -1L
            val sourceId = "${farmType.layerSourceId}$id"
            val source = GeoJsonSource(sourceId, feature)
            addSourceIfAbsent(style, source)

            val layer = FillLayer("${farmType.fillLayerId}$id", sourceId).apply {
                setProperties(
                    PropertyFactory.fillColor(farmType.colorData.fillColor.toArgb()),
                    PropertyFactory.fillOutlineColor(farmType.colorData.strokeColor.toArgb())
                )
            }
            // A layer that already exists keeps its current colours, so adding the same feature
            // again changes nothing.
            if (style.getLayer(layer.id) == null) {
                style.addLayer(layer)
            }
        }

        fun addFeatureCollection(
            farmType: FarmType,
            style: Style,
            featureCollection: FeatureCollection
        ) {
            // A collection with null features adds nothing.
            featureCollection.features()?.forEach { addFeatureLayer(farmType, style, it) }
        }

        fun addSourceIfAbsent(style: Style, source: Source) {
            if (style.getSource(source.id) == null) {
                style.addSource(source)
            }
        }

        fun updateLayerColors(
            style: Style,
            id: Long?,
            fillLayerId: String,
            fillColor: Int,
            strokeColor: Int,
        ) {
            // A null id means nothing was selected before, so there is nothing to reset.
            if (id == null) return
            style.getLayer("$fillLayerId$id")?.setProperties(
                PropertyFactory.fillColor(fillColor),
                PropertyFactory.fillOutlineColor(strokeColor)
            )
        }

        fun clearBubbleLayers(
            farmType: FarmType,
            style: Style,
            previousFeatureSelected: Long?
        ) {
            // selectedFeatureLayer
            style.getLayer("bubble-icon-layer-id")?.let {
                // The layer is removed before its source, because a source still used by a layer
                // cannot be removed.
                style.removeLayer(it)
            }
            // selectedFeatureSource
            style.getSource("bubble-icon-source-id")?.let {
                style.removeSource(it)
            }

            // This reverses selectFeature's highlight, giving the previously selected feature the
            // FarmType's base fill and stroke colours.
            updateLayerColors(
                style,
                previousFeatureSelected,
                farmType.fillLayerId,
                farmType.colorData.fillColor.toArgb(),
                farmType.colorData.strokeColor.toArgb()
            )
        }
    }
}
