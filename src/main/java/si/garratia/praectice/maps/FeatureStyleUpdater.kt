package si.garratia.praectice.maps

import org.maplibre.android.maps.Style
import org.maplibre.geojson.Feature

import si.garratia.praectice.ui.data.FarmType

class FeatureStyleUpdater(private val handler: FarmMapHandler, private val type: FarmType, private val feature: Feature, private val fid: Long) : Style.OnStyleLoaded {

    override fun onStyleLoaded(loadedStyle: Style) {
        val selectedMap: MutableMap<FarmType, Long> = this.handler.selectedIds
        // Read before the overwrite below so clearBubbleLayers and selectFeature get the previous id, or null
        // if none.
        val existingId: Long? = selectedMap[this.type]
        MapLayerManager.clearBubbleLayers(this.type, loadedStyle, existingId)
        this.handler.mapHost.selectFeature(this.type, this.feature, loadedStyle, this.fid, existingId)
        selectedMap[this.type] = this.fid
    }
}
