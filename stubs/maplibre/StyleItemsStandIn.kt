package stubs.maplibre

import org.maplibre.android.style.layers.FillLayer
import org.maplibre.android.style.layers.Layer
import org.maplibre.android.style.layers.RasterLayer
import org.maplibre.android.style.layers.SymbolLayer
import org.maplibre.android.style.sources.GeoJsonSource
import org.maplibre.android.style.sources.RasterSource
import org.maplibre.android.style.sources.Source
import org.maplibre.geojson.Feature
import org.maplibre.geojson.FeatureCollection
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements

/**
 * Stand-in for the native side of MapLibre's layers and sources under Robolectric, where its
 * native library can't load: a layer keeps its id, its source's id and the properties set on it
 * (by name, as MapLibre converts them); a GeoJSON source keeps its id and features, a raster
 * source its id and tile set. Registered in robolectric.properties (shadows=).
 */
@Implements(Layer::class)
open class LayerStandIn {
    var id: String? = null
    var sourceId: String? = null
    val properties = mutableMapOf<String, Any?>()

    fun named(id: String, sourceId: String) {
        this.id = id
        this.sourceId = sourceId
    }

    @Implementation
    protected fun nativeGetId() = id

    @Implementation
    protected fun nativeSetPaintProperty(name: String, value: Any?) {
        properties[name] = value
    }

    @Implementation
    protected fun nativeSetLayoutProperty(name: String, value: Any?) {
        properties[name] = value
    }
}

@Implements(FillLayer::class)
class FillLayerStandIn : LayerStandIn() {
    @Implementation
    protected fun initialize(id: String, sourceId: String) = named(id, sourceId)
}

@Implements(SymbolLayer::class)
class SymbolLayerStandIn : LayerStandIn() {
    @Implementation
    protected fun initialize(id: String, sourceId: String) = named(id, sourceId)
}

@Implements(RasterLayer::class)
class RasterLayerStandIn : LayerStandIn() {
    @Implementation
    protected fun initialize(id: String, sourceId: String) = named(id, sourceId)
}

@Implements(Source::class)
open class SourceStandIn {
    var id: String? = null

    @Implementation
    protected fun nativeGetId() = id
}

@Implements(GeoJsonSource::class)
class GeoJsonSourceStandIn : SourceStandIn() {
    var features: List<Feature> = emptyList()

    @Implementation
    protected fun initialize(id: String, options: Any?) {
        this.id = id
    }

    @Implementation
    protected fun nativeSetFeature(feature: Feature) {
        features = listOf(feature)
    }

    @Implementation
    protected fun nativeSetFeatureCollection(collection: FeatureCollection) {
        features = collection.features().orEmpty()
    }
}

@Implements(RasterSource::class)
class RasterSourceStandIn : SourceStandIn() {
    var tileSet: Any? = null

    @Implementation
    protected fun initialize(id: String, tileSet: Any?, tileSize: Int) {
        this.id = id
        this.tileSet = tileSet
    }
}
