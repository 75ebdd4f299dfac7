/*
 * Stores an IoT device's GeoJSON text alongside its farm's hash string.
 */
package si.garratia.praectice.database.data

data class IotDeviceEntity(
    val farmGeoJsonHash: String,
    val geoJson: String
)
