/*
 * Holds one data stream record as an immutable value, tied to a place through placeGeoJsonHash,
 * its only required string field.
 */
package si.garratia.praectice.database.data

/**
 * dateTimeFrom, dateTimeTo and inserted each come as a nullable string and a required Long
 * timestamp; updated has only the timestamp.
 */
data class DataStreamEntity(
    val dataStreamId: Long?,
    val placeGeoJsonHash: String,
    val dataSourceName: String?,
    val dataSourceUuid: String?,
    val dateTimeFrom: String?,
    val dateTimeTo: String?,
    val inserted: String?,
    val objectId: Long?,
    val propertyId: Long?,
    val propertyName: String?,
    val streamDescription: String?,
    val streamIdentifier: String?,
    val streamMetadata: String?,
    val streamName: String?,
    val streamObservationType: String?,
    val streamPropertyUnit: String?,
    val streamSource: String?,
    val dateTimeFromTimestamp: Long,
    val dateTimeToTimestamp: Long,
    val insertedTimestamp: Long,
    val updatedTimestamp: Long
)
