/*
 * Updates the dof background raster of a loaded MapLibre style, or clears the style, according to
 * the mode given at construction. Mode 0 hands the style to the handler's clearStyle. Mode 1
 * rebuilds the raster from the handler's current layerType beneath every other layer. Any other
 * mode adds the raster on top if it is missing and then, when location permission is granted,
 * turns on the location component drawn above it.
 */
package si.garratia.praectice.maps

import splitties.init.appCtx

import org.maplibre.android.location.LocationComponent
import org.maplibre.android.location.LocationComponentActivationOptions
import org.maplibre.android.location.LocationComponentOptions
import org.maplibre.android.location.permissions.PermissionsManager
import org.maplibre.android.maps.MapLibreMap
import org.maplibre.android.maps.Style
import org.maplibre.android.style.layers.Layer
import org.maplibre.android.style.layers.RasterLayer
import org.maplibre.android.style.sources.RasterSource
import org.maplibre.android.style.sources.Source
import org.maplibre.android.style.sources.TileSet

import si.garratia.praectice.ui.data.LayerType

class MapStyleUpdater(private val handler: FarmMapHandler, private val mode: Int) : Style.OnStyleLoaded {

    override fun onStyleLoaded(loadedStyle: Style) {
        when (mode) {
            0 -> {
                this.handler.clearStyle(loadedStyle)
            }
            1 -> {
                val dofType: LayerType = this.handler.layerType
                // The old layer is removed before its source, since MapLibre won't remove a source
                // that a layer still uses; both are removed so the new tile URL and scheme take
                // effect.
                val existingLayer: Layer? = loadedStyle.getLayer("dofBackground")
                if (existingLayer != null) {
                    loadedStyle.removeLayer(existingLayer)
                }
                val existingSource: Source? = loadedStyle.getSource("dofSource")
                if (existingSource != null) {
                    loadedStyle.removeSource(existingSource)
                }
                // The tile URL and scheme come from the handler's LayerType; 256 is the tile size
                // in pixels.
                val tileSet: TileSet = TileSet("dofBackgroundTiles", *arrayOf<String>(dofType.tileUrl))
                tileSet.scheme = dofType.scheme
                val rasterSource: RasterSource = RasterSource("dofSource", tileSet, 256)
                MapLayerManager.addSourceIfAbsent(loadedStyle, rasterSource)
                val rasterLayer: RasterLayer = RasterLayer("dofBackground", "dofSource")
                if (loadedStyle.getLayer(rasterLayer.id) == null) {
                    // Index 0 puts the raster below all other layers, so features stay visible
                    // over it.
                    loadedStyle.addLayerAt(rasterLayer, 0)
                }
            }
            else -> {
                val dofType: LayerType = this.handler.layerType
                val tileSet: TileSet = TileSet("dofBackgroundTiles", *arrayOf<String>(dofType.tileUrl))
                tileSet.scheme = dofType.scheme
                val rasterSource: RasterSource = RasterSource("dofSource", tileSet, 256)
                MapLayerManager.addSourceIfAbsent(loadedStyle, rasterSource)
                val rasterLayer: RasterLayer = RasterLayer("dofBackground", "dofSource")
                if (loadedStyle.getLayer(rasterLayer.id) == null) {
                    // addLayer places the raster above the layers already in the style.
                    loadedStyle.addLayer(rasterLayer)
                }
                // Without location permission, or with no map yet, only the raster is added.
                if (PermissionsManager.areLocationPermissionsGranted(appCtx)) {
                    val mapLibreMap: MapLibreMap? = this.handler.mapLibreMap
                    val locationComponent: LocationComponent? = if (mapLibreMap != null) {
                        mapLibreMap.getLocationComponent()
                    } else {
                        null
                    }
                    if (locationComponent != null) {
                        val options: LocationComponentOptions = LocationComponentOptions.builder(appCtx)
                            .layerAbove("dofBackground")
                            .build()
                        val activationOptions: LocationComponentActivationOptions = LocationComponentActivationOptions.builder(appCtx, loadedStyle)
                            .locationComponentOptions(options)
                            .useDefaultLocationEngine(true)
                            .build()
                        locationComponent.activateLocationComponent(activationOptions)
                        locationComponent.isLocationComponentEnabled = true
                    }
                }
            }
        }
    }
}
