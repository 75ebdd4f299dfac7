package stubs.maplibre

import android.content.Context
import android.os.Bundle
import org.maplibre.android.maps.MapLibreMapOptions
import org.maplibre.android.maps.MapView
import org.maplibre.android.maps.OnMapReadyCallback
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowViewGroup

/**
 * Stand-in for MapLibre's MapView under Robolectric, where its native renderer can't load: the
 * view is built as a plain, empty frame and never gets a map, so map-ready callbacks are not run;
 * its lifecycle calls do nothing. Registered with shadows=stubs.maplibre.MapViewStandIn and
 * instrumentedPackages=org.maplibre.android (robolectric.properties or @Config).
 */
@Implements(MapView::class)
class MapViewStandIn : ShadowViewGroup() {
    @Implementation
    protected fun initialize(context: Context, options: MapLibreMapOptions) {
    }

    @Implementation
    fun getMapAsync(callback: OnMapReadyCallback) {
    }

    @Implementation
    fun onCreate(savedInstanceState: Bundle?) {
    }

    @Implementation
    fun onStart() {
    }

    @Implementation
    fun onResume() {
    }

    @Implementation
    fun onPause() {
    }

    @Implementation
    fun onStop() {
    }

    @Implementation
    fun onDestroy() {
    }

    @Implementation
    fun onLowMemory() {
    }

    @Implementation
    fun onSaveInstanceState(outState: Bundle) {
    }
}
