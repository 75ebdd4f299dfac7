package si.garratia.praectice.home

import android.Manifest
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasAnySibling
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasScrollToIndexAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.performScrollToNode
import androidx.test.core.app.ActivityScenario
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.maplibre.android.geometry.LatLng
import org.maplibre.android.maps.MapLibreMap
import org.maplibre.android.maps.MapView
import org.maplibre.android.style.layers.PropertyFactory
import org.maplibre.android.style.sources.GeoJsonSource
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadow.api.Shadow
import si.garratia.praectice.MainActivity
import si.garratia.praectice.MainActivityJobs
import si.garratia.praectice.R
import si.garratia.praectice.ui.data.FarmType
import si.garratia.praectice.ui.data.LayerType
import si.garratia.praectice.utils.Utils
import stubs.backend.StandInBackend
import stubs.maplibre.GeoJsonSourceStandIn
import stubs.maplibre.LayerStandIn
import stubs.maplibre.MapLibreMapStandIn
import stubs.maplibre.MapViewStandIn
import stubs.maplibre.RasterSourceStandIn

/** The map's jobs through MainActivity, read from the stand-in map's style and camera; then the rules they rest on. */
class MapJobsTest : MainActivityJobs() {
    /**
     * Set inside start by the farm helper or the monitored-areas test. Every map helper reads the
     * activity through it, so none of them can be used before that.
     */
    private lateinit var scenario: ActivityScenario<MainActivity>

    /**
     * Runs the given block inside start, after the named farm has been clicked in the home list.
     */
    private fun farm(name: String, block: () -> Unit) {
        loggedIn(backend.issueToken(farmer()))
        start {
            scenario = it
            click(hasText(name) and hasClickAction())
            block()
        }
    }

    private fun tab(id: Int) = click(hasText(text(id)) and hasClickAction())

    /** The tab's list scrolled to the row with the given text, once it has rows. */
    private fun row(text: String) = hasText(text, substring = true).also {
        // Waits for a scrollable list first, because performScrollToNode needs that node to exist.
        // The text matcher is returned, so callers can add more conditions to it.
        shows(hasScrollToIndexAction())
        compose.onNode(hasScrollToIndexAction()).performScrollToNode(it)
    }

    /**
     * Walks the activity's view tree depth first from the decor view and keeps the last MapView
     * found, or null while none is attached.
     */
    private val mapView: MapView?
        get() {
            var found: MapView? = null
            fun search(view: View) {
                if (view is MapView) found = view else if (view is ViewGroup) (0 until view.childCount).forEach { search(view.getChildAt(it)) }
            }
            scenario.onActivity { search(it.window.decorView) }
            return found
        }

    /**
     * Throws while no MapView is attached, so callers wait for a layer before using it.
     */
    private val map: MapLibreMap get() = Shadow.extract<MapViewStandIn>(mapView!!).map

    /**
     * Null until the view, its style and the layer all exist, which is exactly what waitFor polls
     * for.
     */
    private fun properties(layerId: String) = mapView?.let { map.style }?.getLayer(layerId)?.let { Shadow.extract<LayerStandIn>(it).properties }

    /**
     * Polls for up to 20 seconds for the layer to appear.
     */
    private fun waitFor(layerId: String) = compose.waitUntil(20_000) { properties(layerId) != null }

    /** Waits for the last layer of each of the farm's fetches, as each one landing redraws the map and its selection. */
    private fun drawn() = listOf("field-fill-layer-id12", "pond-fill-layer-id21", "solar-fill-layer-id31", "marker-icon-sensor-layer-id501")
        .forEach(::waitFor)

    private fun fillOf(layerId: String) = properties(layerId)?.get("fill-color")

    private fun fill(type: FarmType, selected: Boolean = false) =
        PropertyFactory.fillColor((if (selected) type.colorData.selectedFillColor else type.colorData.fillColor).toArgb()).value

    /** The name on the map's bubble, or null without one. */
    private fun bubble() = (map.style?.getSource("bubble-icon-source-id") as GeoJsonSource?)?.let {
        // single() fails when the bubble source holds anything other than one feature.
        Utils.getStringProperty("Name", Shadow.extract<GeoJsonSourceStandIn>(it).features.single())
    }

    /**
     * Gives north, east, south and west, each rounded to three decimals. For example, 46.0849
     * becomes round(46084.9) / 1000 = 46.085, so small float noise does not break equality.
     */
    private fun camera() = Shadow.extract<MapLibreMapStandIn>(map).bounds.let {
        listOf(it.latitudeNorth, it.longitudeEast, it.latitudeSouth, it.longitudeWest).map { value -> Math.round(value * 1000) / 1000.0 }
    }

    /** A finger down and up on the map view over the given place. */
    private fun tapMap(latitude: Double, longitude: Double) {
        // Projects the coordinates through the map's projection to view pixels, then sends a down
        // and an up event 50 ms apart at that point.
        val point = map.projection.toScreenLocation(LatLng(latitude, longitude))
        val now = SystemClock.uptimeMillis()
        mapView!!.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, point.x, point.y, 0))
        mapView!!.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, point.x, point.y, 0))
    }

    @Test
    fun theMapTabDrawsTheFarmsPlacesAndSensorsAndFitsTheCameraToTheFarm() = farm("Green Valley") {
        // The farm's own layer is awaited first. drawn then waits for the later fetches, so every
        // layer exists before any colour is read.
        waitFor("farm-fill-layer-id1")
        drawn()
        assertEquals(fill(FarmType.Farm), fillOf("farm-fill-layer-id1"))
        assertEquals(fill(FarmType.Field), fillOf("field-fill-layer-id11"))
        assertEquals(fill(FarmType.Pond), fillOf("pond-fill-layer-id21"))
        assertEquals(fill(FarmType.SolarStation), fillOf("solar-fill-layer-id31"))
        assertEquals("marker-icon-sensor-source-id501", properties("marker-icon-sensor-layer-id501")!!["icon-image"])
        assertEquals(listOf(46.1, 14.55, 46.05, 14.5), camera())
    }

    @Test
    fun aRowTapSelectsThePlaceOnTheMap() = farm("Green Valley") {
        drawn()
        // Selecting the pond from the list recolours it, puts its name on the bubble and moves the
        // camera bounds close around it.
        tab(R.string.farm_details_tab_ponds)
        click(row("Carp pond") and hasClickAction())
        assertEquals(fill(FarmType.Pond, selected = true), fillOf("pond-fill-layer-id21"))
        assertEquals("Carp pond", bubble())
        assertEquals(listOf(46.085, 14.525, 46.08, 14.52), camera())
    }

    @Test
    fun aClickOnTheMapSelectsThePlaceUnderIt() = farm("Green Valley") {
        drawn()
        // A point inside the south field. The tap goes through the map's own click handling, not
        // through the list.
        tapMap(46.065, 14.535)
        assertEquals(fill(FarmType.Field, selected = true), fillOf("field-fill-layer-id12"))
        assertEquals("South field", bubble())
    }

    @Test
    fun eachBackgroundOfTheLayerPanelRebuildsTheRasterUnderTheFarmsLayers() = farm("Green Valley") {
        waitFor("field-fill-layer-id11")
        // Matches the layer panel's button: it has a click action but neither text nor a content
        // description.
        val layerIcon = hasClickAction() and SemanticsMatcher.keyNotDefined(SemanticsProperties.Text) and
            SemanticsMatcher.keyNotDefined(SemanticsProperties.ContentDescription)
        for (layer in listOf(LayerType.OPEN_STREET_MAP, LayerType.OPEN_TOPO_MAP, LayerType.ARC_GIS)) {
            click(layerIcon)
            click(hasText(layer.title) and hasClickAction())
            // After each choice, the raster source must hold that layer's tile URL and the
            // raster's background must be the style's first layer. The field must keep its normal
            // fill, so each switch has to leave the farm layers in place.
            val raster = Shadow.extract<RasterSourceStandIn>(map.style!!.getSource("dofSource")!!).tileSet as Map<*, *>
            assertEquals(listOf(layer.tileUrl), (raster["tiles"] as Array<*>).toList())
            assertEquals("dofBackground", map.style!!.layers.first().id)
            assertEquals(fill(FarmType.Field), fillOf("field-fill-layer-id11"))
        }
    }

    @Test
    fun theLatestTabShowsTheTappedSensorsReadingsAndAlarms() {
        farm("Green Valley") {
            // The sensor's marker must be drawn before a tap can select it.
            waitFor("marker-icon-sensor-layer-id501")
            tapMap(46.0825, 14.5225)
            tab(R.string.farm_details_tab_latest)
            shows(hasText("Pond probe"))
            // Each row is scrolled into view before it is checked, so rows further down the list
            // are found as well.
            shows(row("21.5 C"))
            shows(row("4.2 mg/l - low: 0.0, high: 5.0"))
            shows(row("Critical"))
            shows(row("Start the aerator and stop feeding"))
        }
    }

    @Test
    fun aSensorWithoutItsDataSourceHasItsReadingsAskedByPlace() {
        // Removes the second device's DataSourceUuid from the backend's data before start, so that
        // device is served without it for this run.
        val devices = ((backend.data["farmFeatures"] as Map<*, *>)["1"] as Map<*, *>)["iotDevices"] as List<*>
        ((devices[1] as Map<*, *>)["properties"] as MutableMap<*, *>).remove("DataSourceUuid")
        farm("Green Valley") {
            waitFor("marker-icon-sensor-layer-id502")
            // Taps at the field probe's place, which selects it so the latest tab can show its
            // readings.
            tapMap(46.065, 14.515)
            tab(R.string.farm_details_tab_latest)
            shows(hasText("Field probe"))
            shows(row("31.0 C - low: 28.0, high: 35.0"))
            shows(row("Water the field in the evening"))
        }
    }

    @Test
    fun theMapAnswersTapsAgainAfterAPlacesDetails() = farm("Green Valley") {
        tab(R.string.farm_details_tab_fields)
        click(hasClickAction() and hasAnySibling(hasText("North field")))
        shows(hasText("Soil temperature"))
        // Goes back from the data streams to the farm. The tap below must then select the pond
        // probe again.
        click(hasContentDescription("") and hasClickAction())
        waitFor("marker-icon-sensor-layer-id501")
        tapMap(46.0825, 14.5225)
        tab(R.string.farm_details_tab_latest)
        shows(row("Start the aerator and stop feeding"))
    }

    @Test
    fun fieldsWithoutAnFidLeaveTheOtherPlacesDrawn() {
        val fields = ((backend.data["farmFeatures"] as Map<*, *>)["1"] as Map<*, *>)["fields"] as List<*>
        // Every field loses its Fid. The wait below expects a field layer ending in -1, the
        // fallback Fid, next to the pond and sensor layers.
        fields.forEach { ((it as Map<*, *>)["properties"] as MutableMap<*, *>).remove("Fid") }
        farm("Green Valley") {
            listOf("field-fill-layer-id-1", "pond-fill-layer-id21", "marker-icon-sensor-layer-id501").forEach(::waitFor)
        }
    }

    @Test
    fun aFarmWithoutSensorsHasNoLatestReadings() = farm("Hill Field") {
        tab(R.string.farm_details_tab_latest)
        shows(hasText(text(R.string.no_data)))
    }

    @Test
    fun theMonitoredAreasMapIsReadyWithTheFarmsAndTheLocation() {
        // Location permission is granted before start, so the map can turn on its location
        // component.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        loggedIn(backend.issueToken(farmer()))
        start {
            scenario = it
            click(button(R.string.footer_settings))
            click(hasText(text(R.string.home_manage_monitored_areas)) and hasClickAction())
            // Waits for the second farm's layer, then checks the first farm's fill and that the
            // raster background is the bottom layer.
            waitFor("farm-fill-layer-id2")
            assertEquals(fill(FarmType.Farm), fillOf("farm-fill-layer-id1"))
            assertEquals("dofBackground", map.style!!.layers.first().id)
            assertTrue(map.locationComponent.isLocationComponentEnabled)
        }
    }

    @Test
    fun aSecondPlaceMovesTheSelection() = farm("Green Valley") {
        drawn()
        tab(R.string.farm_details_tab_fields)
        // Selecting the north field and then the south field leaves only the south one selected.
        click(row("North field") and hasClickAction())
        click(row("South field") and hasClickAction())
        assertEquals(fill(FarmType.Field), fillOf("field-fill-layer-id11"))
        assertEquals(fill(FarmType.Field, selected = true), fillOf("field-fill-layer-id12"))
        assertEquals("South field", bubble())
    }

    @Test
    fun aClickOnTheMapOverNothingClearsThePlaceAndTheSensor() = farm("Green Valley") {
        drawn()
        // The pond probe stands in the carp pond.
        tapMap(46.0825, 14.5225)
        assertEquals(fill(FarmType.Pond, selected = true), fillOf("pond-fill-layer-id21"))
        // A selected sensor gets its own layer, source and image, all ending in the selected
        // suffix.
        assertEquals("marker-icon-sensor-source-id501selected", properties("marker-icon-sensor-layer-id501selected")!!["icon-image"])
        // A tap with no place or sensor under it clears everything: the pond goes back to its
        // normal fill, the bubble goes away, and the selected sensor's layer, source and image are
        // removed.
        tapMap(46.095, 14.505)
        assertEquals(fill(FarmType.Pond), fillOf("pond-fill-layer-id21"))
        assertNull(bubble())
        assertNull(properties("marker-icon-sensor-layer-id501selected"))
        assertNull(map.style!!.getSource("marker-icon-sensor-source-id501selected"))
        assertNull(map.style!!.getImage("marker-icon-sensor-source-id501selected"))
    }

    @Test
    fun placesFetchedAfterTheMapIsReadyAreDrawnToo() {
        // The fields answer late, when the map is long ready.
        val fields = (backend.data["farmFeatures"] as Map<*, *>)["1"].let { (it as Map<*, *>)["fields"] }
        // Registered before start, so it answers the fields request for this run. It returns the
        // same fields the backend already holds, but only after a 1.5 second sleep.
        backend.route("POST", "processing/dst/fields") {
            Thread.sleep(1_500)
            StandInBackend.Reply(200, mapOf("type" to "FeatureCollection", "features" to fields))
        }
        farm("Green Valley") { waitFor("field-fill-layer-id11") }
    }
}
