package stubs.maplibre

import android.graphics.Bitmap
import android.graphics.PointF
import android.graphics.RectF
import android.os.Looper
import org.maplibre.android.camera.CameraUpdate
import org.maplibre.android.exceptions.CalledFromWorkerThreadException
import org.maplibre.android.geometry.LatLng
import org.maplibre.android.geometry.LatLngBounds
import org.maplibre.android.location.LocationComponent
import org.maplibre.android.location.LocationComponentActivationOptions
import org.maplibre.android.maps.MapLibreMap
import org.maplibre.android.maps.MapView
import org.maplibre.android.maps.Projection
import org.maplibre.android.maps.Style
import org.maplibre.android.maps.UiSettings
import org.maplibre.android.style.layers.CannotAddLayerException
import org.maplibre.android.style.layers.Layer
import org.maplibre.android.style.sources.CannotAddSourceException
import org.maplibre.android.style.sources.GeoJsonSource
import org.maplibre.android.style.sources.Source
import org.maplibre.geojson.Feature
import org.maplibre.geojson.Point
import org.maplibre.geojson.Polygon
import org.maplibre.turf.TurfJoins
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.RealObject
import org.robolectric.shadow.api.Shadow
import org.robolectric.util.ReflectionHelpers

/**
 * Stand-in for MapLibre's map under Robolectric, where its native renderer can't load: the map of
 * a MapViewStandIn, its style (the sources, layers and images the code adds, in order), its camera
 * (the bounds last fitted, with their padding), its projection (linear between the camera's bounds
 * and the view's size) and its location component (activated and enabled, no location engine).
 * queryRenderedFeatures answers from the GeoJSON sources of the asked layers: the points inside the
 * box and the polygons under its centre. Like MapLibre, the style refuses a second layer or source
 * under one id and any use off the main thread. Registered in robolectric.properties (shadows=).
 */
@Implements(MapLibreMap::class)
class MapLibreMapStandIn {
    @RealObject
    private lateinit var map: MapLibreMap
    lateinit var view: MapView
    private var loaded: Style? = null
    private val styleGetters = mutableListOf<Style.OnStyleLoaded>()
    val clickListeners = mutableListOf<MapLibreMap.OnMapClickListener>()
    var bounds: LatLngBounds = LatLngBounds.world()
    var padding = 0
    private val locationComponent: LocationComponent = make(LocationComponent::class.java)

    @Implementation
    fun setStyle(builder: Style.Builder, callback: Style.OnStyleLoaded?) {
        val style = make(Style::class.java, builder, null)
        loaded = style
        callback?.onStyleLoaded(style)
        styleGetters.forEach { it.onStyleLoaded(style) }
        styleGetters.clear()
    }

    @Implementation
    fun getStyle(callback: Style.OnStyleLoaded) {
        loaded?.let { callback.onStyleLoaded(it) } ?: styleGetters.add(callback)
    }

    @Implementation
    fun getStyle(): Style? = loaded

    @Implementation
    fun moveCamera(update: CameraUpdate) {
        // The bounds fitted by CameraUpdateFactory.newLatLngBounds, the only update the app makes.
        bounds = ReflectionHelpers.getField(update, "bounds")
        padding = ReflectionHelpers.getField<IntArray>(update, "padding")[0]
    }

    @Implementation
    fun easeCamera(update: CameraUpdate, durationMs: Int) = moveCamera(update)

    @Implementation
    fun queryRenderedFeatures(box: RectF, vararg layerIds: String): List<Feature> {
        val style = loaded ?: return emptyList()
        val topLeft = map.projection.fromScreenLocation(PointF(box.left, box.top))
        val bottomRight = map.projection.fromScreenLocation(PointF(box.right, box.bottom))
        val centre = map.projection.fromScreenLocation(PointF(box.centerX(), box.centerY()))
        // The top layer's features first, as MapLibre lists them.
        return style.layers.filter { it.id in layerIds }.reversed().flatMap { layer ->
            val source = style.getSource(Shadow.extract<LayerStandIn>(layer).sourceId ?: "") as? GeoJsonSource
            source?.let { Shadow.extract<GeoJsonSourceStandIn>(it).features }.orEmpty().filter { feature ->
                when (val geometry = feature.geometry()) {
                    is Point -> geometry.latitude() in bottomRight.latitude..topLeft.latitude &&
                        geometry.longitude() in topLeft.longitude..bottomRight.longitude
                    is Polygon -> TurfJoins.inside(Point.fromLngLat(centre.longitude, centre.latitude), geometry)
                    else -> false
                }
            }
        }
    }

    @Implementation
    fun addOnMapClickListener(listener: MapLibreMap.OnMapClickListener) {
        clickListeners.add(listener)
    }

    @Implementation
    fun removeOnMapClickListener(listener: MapLibreMap.OnMapClickListener) {
        clickListeners.remove(listener)
    }

    @Implementation
    fun getLocationComponent(): LocationComponent = locationComponent

    companion object {
        /** Calls a constructor of MapLibre's own, hidden from its users. */
        @Suppress("UNCHECKED_CAST")
        fun <T> make(type: Class<T>, vararg args: Any?): T =
            type.declaredConstructors.single { it.parameterCount == args.size }.run { isAccessible = true; newInstance(*args) } as T

        /** The map of a MapView: its real UiSettings and Projection, the rest answered here. */
        fun create(view: MapView): MapLibreMap {
            val projection = make(Projection::class.java, null, view)
            val map = make(MapLibreMap::class.java, null, null, make(UiSettings::class.java, projection, null, 1f, view), projection, null, null, null)
            Shadow.extract<MapLibreMapStandIn>(map).view = view
            Shadow.extract<ProjectionStandIn>(projection).camera = Shadow.extract(map)
            return map
        }
    }
}

/** The style of a MapLibreMapStandIn. */
@Implements(Style::class)
class StyleStandIn {
    private val sources = linkedMapOf<String, Source>()
    private val layers = mutableListOf<Layer>()
    private val images = mutableMapOf<String, Bitmap>()

    private fun onMainThread(method: String) {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            throw CalledFromWorkerThreadException("Map interactions should happen on the UI thread. Method invoked from wrong thread is $method.")
        }
    }

    @Implementation
    fun addSource(source: Source) {
        onMainThread("addSource")
        if (source.id in sources) throw CannotAddSourceException("Source ${source.id} already exists")
        sources[source.id] = source
    }

    @Implementation
    fun getSource(id: String): Source? = sources[id].also { onMainThread("getSource") }

    /** A source that a layer still uses stays. */
    @Implementation
    fun removeSource(source: Source): Boolean {
        onMainThread("removeSource")
        return layers.none { Shadow.extract<LayerStandIn>(it).sourceId == source.id } && sources.remove(source.id) != null
    }

    @Implementation
    fun addLayer(layer: Layer) = addLayerAt(layer, layers.size)

    @Implementation
    fun addLayerAt(layer: Layer, index: Int) {
        if (getLayer(layer.id) != null) throw CannotAddLayerException("Layer ${layer.id} already exists")
        layers.add(index, layer)
    }

    @Implementation
    fun getLayer(id: String): Layer? = layers.firstOrNull { it.id == id }.also { onMainThread("getLayer") }

    @Implementation
    fun removeLayer(layer: Layer): Boolean = layers.remove(layer).also { onMainThread("removeLayer") }

    @Implementation
    fun addImage(name: String, bitmap: Bitmap) {
        onMainThread("addImage")
        images[name] = bitmap
    }

    @Implementation
    fun removeImage(name: String) {
        onMainThread("removeImage")
        images.remove(name)
    }

    @Implementation
    fun getImage(id: String): Bitmap? = images[id]

    @Implementation
    fun getLayers(): List<Layer> = layers.toList()

    @Implementation
    fun getSources(): List<Source> = sources.values.toList()

    @Implementation
    fun isFullyLoaded() = true
}

/** The projection of a MapLibreMapStandIn: its camera's bounds, inset by their padding, fill the view. */
@Implements(Projection::class)
class ProjectionStandIn {
    lateinit var camera: MapLibreMapStandIn

    private val width get() = (camera.view.width - 2 * camera.padding).coerceAtLeast(1)
    private val height get() = (camera.view.height - 2 * camera.padding).coerceAtLeast(1)

    @Implementation
    fun toScreenLocation(location: LatLng): PointF = with(camera.bounds) {
        PointF(
            (camera.padding + (location.longitude - longitudeWest) / (longitudeEast - longitudeWest) * width).toFloat(),
            (camera.padding + (latitudeNorth - location.latitude) / (latitudeNorth - latitudeSouth) * height).toFloat(),
        )
    }

    @Implementation
    fun fromScreenLocation(point: PointF): LatLng = with(camera.bounds) {
        LatLng(
            latitudeNorth - (point.y - camera.padding) / height * (latitudeNorth - latitudeSouth),
            longitudeWest + (point.x - camera.padding) / width * (longitudeEast - longitudeWest),
        )
    }
}

/** The location component of a MapLibreMapStandIn: it keeps whether it is activated and enabled. */
@Implements(LocationComponent::class)
class LocationComponentStandIn {
    var activated = false
    var enabled = false

    @Implementation
    fun activateLocationComponent(options: LocationComponentActivationOptions) {
        activated = true
    }

    @Implementation
    fun setLocationComponentEnabled(enabled: Boolean) {
        check(activated) { "The location component is not activated" }
        this.enabled = enabled
    }

    @Implementation
    fun isLocationComponentEnabled() = enabled
}
