/*
 * Combines a stream's identity, unit, location and observed value into one flat, immutable status
 * row.
 */
package si.garratia.praectice.database.data

/**
 * Only id is required; categories is held as a single nullable string, not a collection.
 */
data class StatusEntity(
    val id: Long,
    val objectId: Long?,
    val dataStreamId: Long?,
    val streamPropertyUnit: String?,
    val propertyId: Long?,
    val locationId: Long?,
    val longitude: Double?,
    val latitude: Double?,
    val altitude: Double?,
    val observationId: Long?,
    val observedTimestamp: Long?,
    val observedValue: Double?,
    val streamName: String?,
    val streamIdentifier: String?,
    val propertyName: String?,
    val dataSourceUuid: String?,
    val dataSourceName: String?,
    val categories: String?
)
