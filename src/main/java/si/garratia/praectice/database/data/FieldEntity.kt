/*
 * Stores a field's GeoJSON text alongside its farm's hash string, both required.
 */
package si.garratia.praectice.database.data

data class FieldEntity(
    val farmGeoJsonHash: String,
    val geoJson: String
)
