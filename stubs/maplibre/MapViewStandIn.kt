package stubs.maplibre

import android.content.Context
import android.graphics.PointF
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.MotionEvent
import org.maplibre.android.maps.MapLibreMap
import org.maplibre.android.maps.MapLibreMapOptions
import org.maplibre.android.maps.MapView
import org.maplibre.android.maps.OnMapReadyCallback
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.RealObject
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowViewGroup

/**
 * Stand-in for MapLibre's MapView under Robolectric, where its native renderer can't load: the
 * view is a plain, empty frame that draws no tiles. getMapAsync hands out, on the main looper,
 * the view's map (MapLibreMapStandIn: style, camera, projection, queries); a tap on the view
 * reaches the map's click listeners with the point under it. Its lifecycle calls do nothing.
 * Registered with shadows=stubs.maplibre.MapViewStandIn and instrumentedPackages=org.maplibre.android
 * (robolectric.properties or @Config).
 */
@Implements(MapView::class)
class MapViewStandIn : ShadowViewGroup() {
    @RealObject
    private lateinit var view: MapView

    /** The view's one map, made on first use. */
    val map: MapLibreMap by lazy { MapLibreMapStandIn.create(view) }

    /** A tap (down, then up) asks the map's click listeners in turn until one takes it. */
    @Implementation
    protected fun initialize(context: Context, options: MapLibreMapOptions) {
        view.setOnTouchListener { _, event ->
            if (event.actionMasked == MotionEvent.ACTION_UP) {
                val point = map.projection.fromScreenLocation(PointF(event.x, event.y))
                Shadow.extract<MapLibreMapStandIn>(map).clickListeners.toList().any { it.onMapClick(point) }
            }
            true
        }
    }

    @Implementation
    fun getMapAsync(callback: OnMapReadyCallback) {
        Handler(Looper.getMainLooper()).post { callback.onMapReady(map) }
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
