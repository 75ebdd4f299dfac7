/*
 * Converts a network data stream response into its database entity and attaches the place GeoJSON
 * hash that the caller passes in. Nullable response fields are made non-null: a missing id, or a
 * date for which Utils.stringToTimestamp yields null, becomes -1, and missing text becomes an
 * empty string. The start, end and inserted dates are each stored twice, as a timestamp and as a
 * string from Utils.getDateTimeString. The updated date is kept only as a timestamp.
 */
package si.garratia.praectice.network.data

import si.garratia.praectice.database.data.DataStreamEntity
import si.garratia.praectice.utils.Utils

fun DataStreamRespData.toDatabaseData(placeGeoJsonHash: String): DataStreamEntity {
    // -1 marks any unknown id or timestamp, so readers of the entity must treat -1 as absent; for
    // example, a response without DatastreamId is stored with dataStreamId -1.
    val unknownId = -1L
    // The explicit this. reads the receiver's property, because each local val here has the same
    // name as that property.
    val dataStreamId: Long = this.dataStreamId ?: unknownId
    val dateTimeFromTimestamp: Long = Utils.stringToTimestamp(this.dateTimeFrom) ?: unknownId
    val dateTimeToTimestamp: Long = Utils.stringToTimestamp(this.dateTimeTo) ?: unknownId
    val insertedTimestamp: Long = Utils.stringToTimestamp(this.inserted) ?: unknownId
    val updatedTimestamp: Long = Utils.stringToTimestamp(updated) ?: unknownId

    val dataSourceName: String = this.dataSourceName ?: ""
    val dataSourceUuid: String = this.dataSourceUuid ?: ""
    val objectId: Long = this.objectId ?: unknownId
    val propertyId: Long = this.propertyId ?: unknownId
    val propertyName: String = this.propertyName ?: ""
    val streamDescription: String = this.streamDescription ?: ""
    val streamIdentifier: String = this.streamIdentifier ?: ""
    val streamMetadata: String = this.streamMetadata ?: ""
    val streamName: String = this.streamName ?: ""
    val streamObservationType: String = this.streamObservationType ?: ""
    val streamPropertyUnit: String = this.streamPropertyUnit ?: ""
    val streamSource: String = this.streamSource ?: ""
    // Unlike the other fields, these strings get no fallback here, so whatever getDateTimeString
    // returns for a null or odd input goes into the entity unchanged.
    val dateTimeFrom = Utils.getDateTimeString(this.dateTimeFrom, null, null)
    val dateTimeTo = Utils.getDateTimeString(this.dateTimeTo, null, null)
    val inserted = Utils.getDateTimeString(this.inserted, null, null)

    return DataStreamEntity(
        dataStreamId = dataStreamId,
        placeGeoJsonHash = placeGeoJsonHash,
        dataSourceName = dataSourceName,
        dataSourceUuid = dataSourceUuid,
        dateTimeFrom = dateTimeFrom,
        dateTimeTo = dateTimeTo,
        inserted = inserted,
        objectId = objectId,
        propertyId = propertyId,
        propertyName = propertyName,
        streamDescription = streamDescription,
        streamIdentifier = streamIdentifier,
        streamMetadata = streamMetadata,
        streamName = streamName,
        streamObservationType = streamObservationType,
        streamPropertyUnit = streamPropertyUnit,
        streamSource = streamSource,
        dateTimeFromTimestamp = dateTimeFromTimestamp,
        dateTimeToTimestamp = dateTimeToTimestamp,
        insertedTimestamp = insertedTimestamp,
        updatedTimestamp = updatedTimestamp
    )
}
