package stubs.maplibre

import android.content.Context
import org.maplibre.android.MapLibre
import org.maplibre.android.utils.ThreadUtils
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements

/**
 * Stand-in for MapLibre's start-up under Robolectric, where its native library can't load:
 * getInstance only readies MapLibre's thread checks (ThreadUtils, which its layers and sources
 * call) and hands back no instance (the app ignores it). Registered with
 * shadows=stubs.maplibre.MapLibreStandIn and instrumentedPackages=org.maplibre.android.
 */
@Implements(MapLibre::class)
class MapLibreStandIn {
    companion object {
        @JvmStatic
        @Implementation
        fun getInstance(context: Context): MapLibre? {
            ThreadUtils.init(context)
            return null
        }
    }
}
