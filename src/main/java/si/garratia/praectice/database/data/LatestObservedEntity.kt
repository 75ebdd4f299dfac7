/*
 * Keeps an observation record for a place, identified by id and placeGeoJsonHash.
 */
package si.garratia.praectice.database.data

/**
 * Only id and placeGeoJsonHash are required; any reading, position or source field may be null.
 */
data class LatestObservedEntity(
    val id: Long,
    val placeGeoJsonHash: String,
    val altitude: Double?,
    val dataSourceName: String?,
    val dataSourceUuid: String?,
    val dataStreamId: Long?,
    val latitude: Double?,
    val locationId: Long?,
    val longitude: Double?,
    val objectId: Long?,
    val observationId: Long?,
    val observedTimestamp: Long?,
    val observedValue: Double?,
    val propertyId: Long?
)
