package si.garratia.praectice.repository.farm

import si.garratia.praectice.database.data.DataStreamEntity
import si.garratia.praectice.ui.data.home.iot.IotDataStreamUiData

/**
 * Turns stored rows into what the screens show; [kind] 2 maps data streams (R8 merged the farm
 * repository's list mappers into one class).
 */
class FarmEntityListMapper(private val kind: Int) : suspend (Any?) -> Any? {
    override suspend fun invoke(rows: Any?) = (rows as List<DataStreamEntity>?)?.map {
        IotDataStreamUiData(
            dataSourceName = it.dataSourceName ?: "",
            dataSourceUuid = it.dataSourceUuid ?: "",
            dataStreamId = it.dataStreamId ?: -1L,
            objectId = it.objectId ?: -1L,
            propertyId = it.propertyId ?: -1L,
            propertyName = it.propertyName ?: "",
            streamDescription = it.streamDescription ?: "",
            streamIdentifier = it.streamIdentifier ?: "",
            streamMetadata = it.streamMetadata,
            streamName = it.streamName ?: "",
            streamObservationType = it.streamObservationType ?: "",
            streamPropertyUnit = it.streamPropertyUnit ?: "",
            streamSource = it.streamSource ?: "",
            dateTimeFromTimestamp = it.dateTimeFromTimestamp,
            dateTimeToTimestamp = it.dateTimeToTimestamp,
            insertedTimestamp = it.insertedTimestamp,
            updatedTimestamp = it.updatedTimestamp,
            dateTimeFrom = it.dateTimeFrom ?: "",
            dateTimeTo = it.dateTimeTo ?: "",
            inserted = it.inserted ?: "",
            // The cache keeps only the timestamp of the last update.
            updated = "",
        )
    }
}
