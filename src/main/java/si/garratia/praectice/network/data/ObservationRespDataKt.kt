/*
 * Turns a response observation into a database row. The stream id and source UUID come from the UI
 * stream data, and the timestamp is kept both as received and as parsed.
 */
package si.garratia.praectice.network.data

import si.garratia.praectice.database.data.ObservationEntity
import si.garratia.praectice.ui.data.home.iot.IotDataStreamUiData
import si.garratia.praectice.utils.Utils

fun ObservationRespData.toDatabaseData(dataStreamData: IotDataStreamUiData): ObservationEntity {
    val dataStreamId = dataStreamData.dataStreamId
    val dataSourceUuid = dataStreamData.dataSourceUuid
    // Nullable: when parsing yields null, the row still keeps the original string in timestampStr.
    val timestampInMillis: Long? = Utils.stringToTimestamp(timestamp)
    return ObservationEntity(
        id = 0,
        dataSourceUuid = dataSourceUuid,
        dataStreamId = dataStreamId,
        timestamp = timestampInMillis,
        timestampStr = timestamp,
        value = value
    )
}
