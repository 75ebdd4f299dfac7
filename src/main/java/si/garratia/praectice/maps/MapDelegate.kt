package si.garratia.praectice.maps

import kotlinx.coroutines.flow.MutableStateFlow
import org.maplibre.android.maps.MapLibreMap
import si.garratia.praectice.viewmodels.map.MapListener

/**
 * Bridges map lifecycle events to mapHandler and exposes readiness to collectors through readyFlow.
 * The view models that show a map implement MapListener through one of these.
 */
class MapDelegate(val mapHandler: FarmMapHandler) : MapListener {
    // true while the map is ready to be used
    val readyFlow: MutableStateFlow<Boolean> = MutableStateFlow(false)

    /**
     * Cleans up the host first, so collectors that see false never find an old map still attached.
     */
    override fun onMapRefresh() {
        mapHandler.cleanup()
        readyFlow.value = false
    }

    /**
     * Reads the host directly, so the answer can differ from readyFlow between onMapReady and the
     * flow update.
     */
    override fun isMapReady(): Boolean {
        return mapHandler.mapLibreMap != null
    }

    /**
     * The host gets the map before the flag turns true, so anyone reacting to readyFlow finds it
     * set.
     */
    override fun onMapReady(map: MapLibreMap) {
        mapHandler.onMapReady(map)
        readyFlow.value = true
    }
}
