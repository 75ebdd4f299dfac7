/*
 * Pairs a farm's GeoJSON text with a hashed user name, both required.
 */
package si.garratia.praectice.database.data

data class FarmEntity(
    val userNameHash: String,
    val geoJson: String
)
