/*
 * One stream reading; its time, time text and value are nullable.
 */
package si.garratia.praectice.database.data

data class ObservationEntity(
    val id: Long,
    val dataSourceUuid: String,
    val dataStreamId: Long,
    val timestamp: Long?,
    val timestampStr: String?,
    val value: Double?
)
