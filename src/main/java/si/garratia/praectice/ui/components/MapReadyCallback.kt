/*
 * Passes a ready MapLibreMap to a MapListener: directly for variant 0, or for any other variant to
 * the mapHolder of that listener taken as a FarmViewModel.
 */
package si.garratia.praectice.ui.components

import org.maplibre.android.maps.MapLibreMap
import org.maplibre.android.maps.OnMapReadyCallback
import si.garratia.praectice.viewmodels.home.farm.FarmViewModel
import si.garratia.praectice.viewmodels.map.MapListener

class MapReadyCallback(val target: MapListener, val variant: Int) : OnMapReadyCallback
{

    override fun onMapReady(map: MapLibreMap) {
        // A nonzero variant casts target to FarmViewModel and throws ClassCastException if it is
        // some other MapListener.
        when (variant) {
            0 -> {
                target.onMapReady(map)
            }
            else -> {
                (target as FarmViewModel).mapHolder.onMapReady(map)
            }
        }
    }
}
