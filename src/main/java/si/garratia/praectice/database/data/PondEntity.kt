/*
 * Stores a pond's GeoJSON text alongside its farm's hash string, both required.
 */
package si.garratia.praectice.database.data

data class PondEntity(
    val farmGeoJsonHash: String,
    val geoJson: String
)
