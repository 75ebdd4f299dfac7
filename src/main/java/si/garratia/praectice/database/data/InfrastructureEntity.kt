/*
 * Stores infrastructure GeoJSON text alongside its farm's hash string, both required.
 */
package si.garratia.praectice.database.data

data class InfrastructureEntity(
    val farmGeoJsonHash: String,
    val geoJson: String
)
