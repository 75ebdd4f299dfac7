package si.garratia.praectice.maps

import okhttp3.u

import org.maplibre.android.maps.Style
import org.maplibre.geojson.Feature

import si.garratia.praectice.ui.data.FarmType

class FeatureStyleUpdater(private val handler: FarmMapHandler, private val type: FarmType, private val feature: Feature, private val fid: Long) : Style.OnStyleLoaded {

    override fun onStyleLoaded(loadedStyle: Style) {
        val selectedMap: MutableMap<FarmType, Long> = this.handler.selectedIds
        // Read before the overwrite below so u.h and layerManager.f get the previous id, or null
        // if none.
        val existingId: Long? = selectedMap[this.type]
        u.h(this.type, loadedStyle, existingId)
        this.handler.layerManager.f(this.type, this.feature, loadedStyle, this.fid, existingId)
        selectedMap[this.type] = this.fid
    }
}
