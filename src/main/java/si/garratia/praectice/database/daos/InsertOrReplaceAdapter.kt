package si.garratia.praectice.database.daos

import _COROUTINE.a
import androidx.sqlite.c
import si.garratia.praectice.database.data.DataStreamEntity
import si.garratia.praectice.database.data.FarmEntity
import si.garratia.praectice.database.data.FieldEntity
import si.garratia.praectice.database.data.InfrastructureEntity
import si.garratia.praectice.database.data.IotDeviceEntity
import si.garratia.praectice.database.data.LatestObservedEntity
import si.garratia.praectice.database.data.ObservationEntity
import si.garratia.praectice.database.data.PondEntity
import si.garratia.praectice.database.data.StatusEntity
import si.garratia.praectice.database.data.tasks.EventData
import si.garratia.praectice.database.data.tasks.RecurrenceData
import si.garratia.praectice.database.data.tasks.TaskEntity

/**
 * Binds entities for "INSERT OR REPLACE" statements; [entityType] selects the table.
 */
internal class InsertOrReplaceAdapter(val entityType: Int) : a(0) {

    /**
     * Parameter indices are 1-based and must follow the column order of the statement that y()
     * returns for the same entityType. For example, for type 6, index 3 is `altitude`, the third
     * column. Reordering one side without the other writes values into the wrong columns.
     */
    override fun k(statement: c, entity: Any) {
        // Types 0–8 each correspond to one table. Any other value, including a negative one, is
        // treated as a task.
        when (entityType) {
            0 -> {
                val status = entity as StatusEntity
                // id has no null branch. An id of 0 is written as NULL because of the nullif(?, 0)
                // in the statement.
                statement.e(status.id, 1)
                val objectId = status.objectId
                if (objectId == null) statement.a(2) else statement.e(objectId, 2)
                val dataStreamId = status.dataStreamId
                if (dataStreamId == null) statement.a(3) else statement.e(dataStreamId, 3)
                val streamPropertyUnit = status.streamPropertyUnit
                if (streamPropertyUnit == null) statement.a(4) else statement.I(4, streamPropertyUnit)
                val propertyId = status.propertyId
                if (propertyId == null) statement.a(5) else statement.e(propertyId, 5)
                val locationId = status.locationId
                if (locationId == null) statement.a(6) else statement.e(locationId, 6)
                val longitude = status.longitude
                if (longitude == null) statement.a(7) else statement.c(7, longitude)
                val latitude = status.latitude
                if (latitude == null) statement.a(8) else statement.c(8, latitude)
                val altitude = status.altitude
                if (altitude == null) statement.a(9) else statement.c(9, altitude)
                val observationId = status.observationId
                if (observationId == null) statement.a(10) else statement.e(observationId, 10)
                val observedTimestamp = status.observedTimestamp
                if (observedTimestamp == null) statement.a(11) else statement.e(observedTimestamp, 11)
                val observedValue = status.observedValue
                if (observedValue == null) statement.a(12) else statement.c(12, observedValue)
                val streamName = status.streamName
                if (streamName == null) statement.a(13) else statement.I(13, streamName)
                val streamIdentifier = status.streamIdentifier
                if (streamIdentifier == null) statement.a(14) else statement.I(14, streamIdentifier)
                val propertyName = status.propertyName
                if (propertyName == null) statement.a(15) else statement.I(15, propertyName)
                val dataSourceUuid = status.dataSourceUuid
                if (dataSourceUuid == null) statement.a(16) else statement.I(16, dataSourceUuid)
                val dataSourceName = status.dataSourceName
                if (dataSourceName == null) statement.a(17) else statement.I(17, dataSourceName)
                val categories = status.categories
                if (categories == null) statement.a(18) else statement.I(18, categories)
            }
            // Farms, fields, infrastructure, IoT devices and ponds each bind exactly two text
            // values and have no null branches.
            1 -> {
                val farm = entity as FarmEntity
                statement.I(1, farm.userNameHash)
                statement.I(2, farm.geoJson)
            }
            2 -> {
                val field = entity as FieldEntity
                statement.I(1, field.farmGeoJsonHash)
                statement.I(2, field.geoJson)
            }
            3 -> {
                val infrastructure = entity as InfrastructureEntity
                statement.I(1, infrastructure.farmGeoJsonHash)
                statement.I(2, infrastructure.geoJson)
            }
            4 -> {
                val dataStream = entity as DataStreamEntity
                val dataStreamId = dataStream.dataStreamId
                if (dataStreamId == null) statement.a(1) else statement.e(dataStreamId, 1)
                statement.I(2, dataStream.placeGeoJsonHash)
                val dataSourceName = dataStream.dataSourceName
                if (dataSourceName == null) statement.a(3) else statement.I(3, dataSourceName)
                val dataSourceUuid = dataStream.dataSourceUuid
                if (dataSourceUuid == null) statement.a(4) else statement.I(4, dataSourceUuid)
                val dateTimeFrom = dataStream.dateTimeFrom
                if (dateTimeFrom == null) statement.a(5) else statement.I(5, dateTimeFrom)
                val dateTimeTo = dataStream.dateTimeTo
                if (dateTimeTo == null) statement.a(6) else statement.I(6, dateTimeTo)
                val inserted = dataStream.inserted
                if (inserted == null) statement.a(7) else statement.I(7, inserted)
                val objectId = dataStream.objectId
                if (objectId == null) statement.a(8) else statement.e(objectId, 8)
                val propertyId = dataStream.propertyId
                if (propertyId == null) statement.a(9) else statement.e(propertyId, 9)
                val propertyName = dataStream.propertyName
                if (propertyName == null) statement.a(10) else statement.I(10, propertyName)
                val streamDescription = dataStream.streamDescription
                if (streamDescription == null) statement.a(11) else statement.I(11, streamDescription)
                val streamIdentifier = dataStream.streamIdentifier
                if (streamIdentifier == null) statement.a(12) else statement.I(12, streamIdentifier)
                val streamMetadata = dataStream.streamMetadata
                if (streamMetadata == null) statement.a(13) else statement.I(13, streamMetadata)
                val streamName = dataStream.streamName
                if (streamName == null) statement.a(14) else statement.I(14, streamName)
                val streamObservationType = dataStream.streamObservationType
                if (streamObservationType == null) statement.a(15) else statement.I(15, streamObservationType)
                val streamPropertyUnit = dataStream.streamPropertyUnit
                if (streamPropertyUnit == null) statement.a(16) else statement.I(16, streamPropertyUnit)
                val streamSource = dataStream.streamSource
                if (streamSource == null) statement.a(17) else statement.I(17, streamSource)
                // The four timestamp columns are always bound, with no null branch, unlike the
                // nullable text fields above.
                statement.e(dataStream.dateTimeFromTimestamp, 18)
                statement.e(dataStream.dateTimeToTimestamp, 19)
                statement.e(dataStream.insertedTimestamp, 20)
                statement.e(dataStream.updatedTimestamp, 21)
            }
            5 -> {
                val iotDevice = entity as IotDeviceEntity
                statement.I(1, iotDevice.farmGeoJsonHash)
                statement.I(2, iotDevice.geoJson)
            }
            6 -> {
                val latest = entity as LatestObservedEntity
                // As in farm_status and observations, an id of 0 is stored as NULL through
                // nullif(?, 0).
                statement.e(latest.id, 1)
                statement.I(2, latest.placeGeoJsonHash)
                val altitude = latest.altitude
                if (altitude == null) statement.a(3) else statement.c(3, altitude)
                val dataSourceName = latest.dataSourceName
                if (dataSourceName == null) statement.a(4) else statement.I(4, dataSourceName)
                val dataSourceUuid = latest.dataSourceUuid
                if (dataSourceUuid == null) statement.a(5) else statement.I(5, dataSourceUuid)
                val dataStreamId = latest.dataStreamId
                if (dataStreamId == null) statement.a(6) else statement.e(dataStreamId, 6)
                val latitude = latest.latitude
                if (latitude == null) statement.a(7) else statement.c(7, latitude)
                val locationId = latest.locationId
                if (locationId == null) statement.a(8) else statement.e(locationId, 8)
                val longitude = latest.longitude
                if (longitude == null) statement.a(9) else statement.c(9, longitude)
                val objectId = latest.objectId
                if (objectId == null) statement.a(10) else statement.e(objectId, 10)
                val observationId = latest.observationId
                if (observationId == null) statement.a(11) else statement.e(observationId, 11)
                val observedTimestamp = latest.observedTimestamp
                if (observedTimestamp == null) statement.a(12) else statement.e(observedTimestamp, 12)
                val observedValue = latest.observedValue
                if (observedValue == null) statement.a(13) else statement.c(13, observedValue)
                val propertyId = latest.propertyId
                if (propertyId == null) statement.a(14) else statement.e(propertyId, 14)
            }
            7 -> {
                val observation = entity as ObservationEntity
                statement.e(observation.id, 1)
                statement.I(2, observation.dataSourceUuid)
                // dataSourceUuid and dataStreamId have no null branch for observations, although
                // both are nullable in the other entity types.
                statement.e(observation.dataStreamId, 3)
                val timestamp = observation.timestamp
                if (timestamp == null) statement.a(4) else statement.e(timestamp, 4)
                val timestampStr = observation.timestampStr
                if (timestampStr == null) statement.a(5) else statement.I(5, timestampStr)
                val value = observation.value
                if (value == null) statement.a(6) else statement.c(6, value)
            }
            8 -> {
                val pond = entity as PondEntity
                statement.I(1, pond.farmGeoJsonHash)
                statement.I(2, pond.geoJson)
            }
            else -> {
                val task = entity as TaskEntity
                statement.e(task.taskId, 1)
                val taskName = task.taskName
                if (taskName == null) statement.a(2) else statement.I(2, taskName)
                val taskType = task.taskType
                if (taskType == null) statement.a(3) else statement.I(3, taskType)
                statement.I(4, task.taskDescription)
                // Event and recurrence fields are flattened into the tasks row as columns 5–21
                // instead of being stored as nested objects.
                val event: EventData = task.event
                statement.e(event.dateFrom, 5)
                statement.e(event.dateTo, 6)
                // Booleans are written as 1 or 0 because SQLite has no boolean type. The weekday
                // flags below follow the same rule.
                statement.e(if (event.isAllDay) 1L else 0L, 7)
                val recurrence: RecurrenceData = task.recurrence
                statement.e(recurrence.amount, 8)
                statement.e(recurrence.rangeFrom, 9)
                statement.e(recurrence.rangeTo, 10)
                statement.e(recurrence.recursOnDay, 11)
                statement.e(if (recurrence.recursOnFriday) 1L else 0L, 12)
                statement.e(if (recurrence.recursOnMonday) 1L else 0L, 13)
                statement.e(recurrence.recursOnMonth, 14)
                statement.e(if (recurrence.recursOnSaturday) 1L else 0L, 15)
                statement.e(if (recurrence.recursOnSunday) 1L else 0L, 16)
                statement.e(if (recurrence.recursOnThursday) 1L else 0L, 17)
                statement.e(if (recurrence.recursOnTuesday) 1L else 0L, 18)
                statement.e(if (recurrence.recursOnWednesday) 1L else 0L, 19)
                statement.e(recurrence.repetitions, 20)
                statement.I(21, recurrence.resolution)
            }
        }
    }

    /**
     * Column lists must stay in step with the bindings in k(). Three tables wrap id in nullif(?,
     * 0), so a zero id is written as NULL. The other tables bind every value as given.
     */
    override fun y(): String = when (entityType) {
        0 -> "INSERT OR REPLACE INTO `farm_status` (`id`,`objectId`,`dataStreamId`,`streamPropertyUnit`,`propertyId`,`locationId`,`longitude`,`latitude`,`altitude`,`observationId`,`observedTimestamp`,`observedValue`,`streamName`,`streamIdentifier`,`propertyName`,`dataSourceUuid`,`dataSourceName`,`categories`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"
        1 -> "INSERT OR REPLACE INTO `farms` (`userNameHash`,`geoJson`) VALUES (?,?)"
        2 -> "INSERT OR REPLACE INTO `fields` (`farmGeoJsonHash`,`geoJson`) VALUES (?,?)"
        3 -> "INSERT OR REPLACE INTO `infrastructure` (`farmGeoJsonHash`,`geoJson`) VALUES (?,?)"
        4 -> "INSERT OR REPLACE INTO `datastreams` (`dataStreamId`,`placeGeoJsonHash`,`dataSourceName`,`dataSourceUuid`,`dateTimeFrom`,`dateTimeTo`,`inserted`,`objectId`,`propertyId`,`propertyName`,`streamDescription`,`streamIdentifier`,`streamMetadata`,`streamName`,`streamObservationType`,`streamPropertyUnit`,`streamSource`,`dateTimeFromTimestamp`,`dateTimeToTimestamp`,`insertedTimestamp`,`updatedTimestamp`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"
        5 -> "INSERT OR REPLACE INTO `iot_devices` (`farmGeoJsonHash`,`geoJson`) VALUES (?,?)"
        6 -> "INSERT OR REPLACE INTO `latest_observations` (`id`,`placeGeoJsonHash`,`altitude`,`dataSourceName`,`dataSourceUuid`,`dataStreamId`,`latitude`,`locationId`,`longitude`,`objectId`,`observationId`,`observedTimestamp`,`observedValue`,`propertyId`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?)"
        7 -> "INSERT OR REPLACE INTO `observations` (`id`,`dataSourceUuid`,`dataStreamId`,`timestamp`,`timestampStr`,`value`) VALUES (nullif(?, 0),?,?,?,?,?)"
        8 -> "INSERT OR REPLACE INTO `ponds` (`farmGeoJsonHash`,`geoJson`) VALUES (?,?)"
        else -> "INSERT OR REPLACE INTO `tasks` (`taskId`,`taskName`,`taskType`,`taskDescription`,`dateFrom`,`dateTo`,`isAllDay`,`amount`,`rangeFrom`,`rangeTo`,`recursOnDay`,`recursOnFriday`,`recursOnMonday`,`recursOnMonth`,`recursOnSaturday`,`recursOnSunday`,`recursOnThursday`,`recursOnTuesday`,`recursOnWednesday`,`repetitions`,`resolution`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"
    }
}
