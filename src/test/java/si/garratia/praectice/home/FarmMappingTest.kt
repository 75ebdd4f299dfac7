/*
 * Feeds hand-built GeoJSON features to FarmFeatureMapper under Robolectric and checks the UI data
 * it returns for each FarmType. Only the farm test checks fields one by one, including the
 * fallbacks for missing or unreadable properties. The type argument, not the feature, decides
 * which UI data class comes back. Unknown types come back as null.
 */
package si.garratia.praectice.home

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.maplibre.geojson.Feature
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import si.garratia.praectice.ui.data.FarmType
import si.garratia.praectice.ui.data.home.details.FarmCommonUiData
import si.garratia.praectice.utils.FarmFeatureMapper
import splitties.init.injectAsAppCtx

/** The farm cards and feature rows as FarmFeatureMapper reads them from the backend's GeoJSON. */
@RunWith(RobolectricTestRunner::class)
class FarmMappingTest {
    /**
     * Kotlin runs this block before the mapper property below, because initialisers run in
     * declaration order, so the app context is set before the mapper is created or used.
     */
    init {
        RuntimeEnvironment.getApplication().injectAsAppCtx()
    }

    private val mapper = FarmFeatureMapper()

    /**
     * Wraps the given property pairs in a GeoJSON Point feature. The pairs are raw JSON text, so
     * callers pass quoted keys and values. Every feature gets the same coordinates.
     */
    private fun feature(properties: String) =
        Feature.fromJson("""{"type":"Feature","properties":{$properties},"geometry":{"type":"Point","coordinates":[14.5,46.0]}}""")

    @Test
    fun aFarmFeatureBecomesACardWithItsProperties() {
        val farm = mapper.toFarmCommonData(
            FarmType.Farm,
            feature(""""Fid":7,"Type":"Farm","Name":"Green Valley","Owner":"farmer","Description":"By the river","DateCreated":"2024-03-01T08:00:00.000Z","DateUpdated":"2000-01-01T00:00:00.000Z"""")
        ) as FarmCommonUiData.FarmUiData
        assertEquals(7L, farm.fid)
        assertEquals(FarmType.Farm, farm.type)
        assertEquals("Green Valley", farm.name)
        assertEquals("farmer", farm.owner)
        assertEquals("By the river", farm.description)
        // DateCreated, 2024-03-01T08:00:00Z, in epoch milliseconds.
        assertEquals(1709280000000L, farm.createdTimeMillis)
        // Only parts of the formatted strings are checked: the year in the created text, and the
        // "Updated ... ago" frame of the update text.
        assertTrue(farm.created, farm.created.contains("2024"))
        assertTrue(farm.updated, farm.updated.startsWith("Updated ") && farm.updated.endsWith(" ago"))

        // Missing or unreadable properties fall back: no owner, an Fid of -1, no update time.
        val bare = mapper.toFarmCommonData(FarmType.Farm, feature(""""Fid":"x","Name":"Bare"""")) as FarmCommonUiData.FarmUiData
        assertEquals("", bare.owner)
        assertEquals(-1L, bare.fid)
        assertNull(bare.updatedTimeMillis)
    }

    @Test
    fun featuresMapByTheirTypeAndUnknownOnesAreDropped() {
        // The FarmType passed in picks the class. A Field reads CropType and a Pond reads FishType
        // into the same categoryPlaceName.
        val field = mapper.toFarmCommonData(FarmType.Field, feature(""""Fid":11,"Name":"North","CropType":"Maize","Enabled":true""")) as FarmCommonUiData.FieldUiData
        assertEquals("Maize", field.categoryPlaceName)
        assertTrue(field.enabled)
        val pond = mapper.toFarmCommonData(FarmType.Pond, feature(""""Fid":21,"FishType":"Carp"""")) as FarmCommonUiData.PondUiData
        assertEquals("Carp", pond.categoryPlaceName)
        // fromString matches the exact type name and maps any other name to Unknown. The mapper
        // returns null for Unknown.
        assertEquals(FarmType.SolarStation, FarmType.fromString("SolarStation"))
        assertEquals(FarmType.Unknown, FarmType.fromString("Barn"))
        assertNull(mapper.toFarmCommonData(FarmType.Unknown, feature(""""Fid":1""")))
    }
}
