/*
 * Adds a single Feature to a MapLibre style once the style has loaded. The constructor taking a
 * FarmType adds it as a farm feature layer, and the one taking a source id adds it as a GeoJSON
 * source under that id.
 */
package si.garratia.praectice.maps

import org.maplibre.android.maps.Style
import org.maplibre.android.style.sources.GeoJsonSource
import org.maplibre.geojson.Feature

import si.garratia.praectice.ui.data.FarmType

/**
 * Mode 0 means value is a FarmType passed to addFeatureLayer. Otherwise value is the source id string for a
 * GeoJsonSource.
 */
class MapStyleCallback : Style.OnStyleLoaded {
    private val mode: Int
    private val feature: Feature
    private val value: Any

    constructor(handler: FarmMapHandler, feature: Feature, sourceId: String) {
        this.mode = 1
        this.feature = feature
        this.value = sourceId
    }

    constructor(handler: FarmMapHandler, type: FarmType, feature: Feature) {
        this.mode = 0
        this.feature = feature
        this.value = type
    }

    override fun onStyleLoaded(loadedStyle: Style) {
        if (mode == 0) {
            MapLayerManager.addFeatureLayer(value as FarmType, loadedStyle, feature)
        } else {
            // No layer is added for this source.
            MapLayerManager.addSourceIfAbsent(loadedStyle, GeoJsonSource(value as String, feature))
        }
    }
}
