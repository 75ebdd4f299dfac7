/*
 * Callbacks for reporting map readiness, receiving the map, and refreshing it.
 */
package si.garratia.praectice.viewmodels.map;

import org.maplibre.android.maps.MapLibreMap;

public interface MapListener {

    void onMapRefresh();

    boolean isMapReady();

    void onMapReady(final MapLibreMap map);
}
