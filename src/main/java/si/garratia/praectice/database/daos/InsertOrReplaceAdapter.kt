/*
 * Maps an integer entityType to one table: 0 farm_status, 1 farms, 2 fields, 3 infrastructure, 4
 * datastreams, 5 iot_devices, 6 latest_observations, 7 observations, 8 ponds, and any other value
 * tasks. Room's EntityInsertAdapter prepares the SQL from createQuery() and then calls bind() for
 * each entity, so both methods must choose the same branch for a given entityType. Since
 * entityType is fixed at construction, one adapter serves one table. Entities must be of the class
 * that branch casts to; any other class fails with ClassCastException at the cast, before anything
 * is bound.
 */
package si.garratia.praectice.database.daos

import androidx.room.EntityInsertAdapter
import androidx.sqlite.SQLiteStatement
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
internal class InsertOrReplaceAdapter(val entityType: Int) : EntityInsertAdapter<Any>() {

    /**
     * Parameter indices are 1-based and must follow the column order of the statement that createQuery()
     * returns for the same entityType. For example, for type 6, index 3 is `altitude`, the third
     * column. Reordering one side without the other writes values into the wrong columns.
     */
    override fun bind(statement: SQLiteStatement, entity: Any) {
        // Nullable properties go through a local val and a null check, binding NULL when absent;
        // non-null properties are bound directly, so a bindText or bindLong without a check marks
        // a property the entity type cannot leave null.
        when (entityType) {
            // farm_status, 18 parameters. Index 1 gets the raw id even when it is 0; the
            // statement's nullif turns 0 into NULL. Example: objectId = null and dataStreamId = 42
            // bind NULL at 2 and 42 at 3.
            0 -> {
                val status = entity as StatusEntity
                statement.bindLong(1, status.id)
                val objectId = status.objectId
                // A null objectId is written as SQL NULL, leaving the column empty rather than 0.
                if (objectId == null) statement.bindNull(2) else statement.bindLong(2, objectId)
                val dataStreamId = status.dataStreamId
                if (dataStreamId == null) statement.bindNull(3) else statement.bindLong(3, dataStreamId)
                val streamPropertyUnit = status.streamPropertyUnit
                if (streamPropertyUnit == null) statement.bindNull(4) else statement.bindText(4, streamPropertyUnit)
                val propertyId = status.propertyId
                if (propertyId == null) statement.bindNull(5) else statement.bindLong(5, propertyId)
                val locationId = status.locationId
                if (locationId == null) statement.bindNull(6) else statement.bindLong(6, locationId)
                // Longitude comes before latitude here (7 then 8), following farm_status's column
                // list; latest_observations in branch 6 orders them latitude 7, longitude 9, so
                // lines cannot be copied between branches unchanged.
                val longitude = status.longitude
                if (longitude == null) statement.bindNull(7) else statement.bindDouble(7, longitude)
                val latitude = status.latitude
                if (latitude == null) statement.bindNull(8) else statement.bindDouble(8, latitude)
                val altitude = status.altitude
                if (altitude == null) statement.bindNull(9) else statement.bindDouble(9, altitude)
                val observationId = status.observationId
                if (observationId == null) statement.bindNull(10) else statement.bindLong(10, observationId)
                // observedTimestamp is bound as an integer and observedValue as a real; a null in
                // either becomes SQL NULL, not 0.
                val observedTimestamp = status.observedTimestamp
                if (observedTimestamp == null) statement.bindNull(11) else statement.bindLong(11, observedTimestamp)
                val observedValue = status.observedValue
                if (observedValue == null) statement.bindNull(12) else statement.bindDouble(12, observedValue)
                val streamName = status.streamName
                if (streamName == null) statement.bindNull(13) else statement.bindText(13, streamName)
                val streamIdentifier = status.streamIdentifier
                if (streamIdentifier == null) statement.bindNull(14) else statement.bindText(14, streamIdentifier)
                val propertyName = status.propertyName
                if (propertyName == null) statement.bindNull(15) else statement.bindText(15, propertyName)
                val dataSourceUuid = status.dataSourceUuid
                if (dataSourceUuid == null) statement.bindNull(16) else statement.bindText(16, dataSourceUuid)
                val dataSourceName = status.dataSourceName
                if (dataSourceName == null) statement.bindNull(17) else statement.bindText(17, dataSourceName)
                // categories is the 18th and last value, matching the 18 placeholders of the
                // type-0 query.
                val categories = status.categories
                if (categories == null) statement.bindNull(18) else statement.bindText(18, categories)
            }
            // farms, two text columns, both non-null so neither can be bound as NULL. If the new
            // row conflicts on a unique or primary key, OR REPLACE deletes the old row first.
            1 -> {
                val farm = entity as FarmEntity
                statement.bindText(1, farm.userNameHash)
                statement.bindText(2, farm.geoJson)
            }
            // fields has the same two-column shape as types 3, 5 and 8, farmGeoJsonHash then
            // geoJson; only the entity class and table differ.
            2 -> {
                val field = entity as FieldEntity
                statement.bindText(1, field.farmGeoJsonHash)
                statement.bindText(2, field.geoJson)
            }
            // infrastructure, same binding as type 2 with InfrastructureEntity.
            3 -> {
                val infrastructure = entity as InfrastructureEntity
                statement.bindText(1, infrastructure.farmGeoJsonHash)
                statement.bindText(2, infrastructure.geoJson)
            }
            // datastreams, 21 parameters and no nullif in the SQL, so dataStreamId goes in as
            // given, or as NULL when it is null.
            4 -> {
                val dataStream = entity as DataStreamEntity
                val dataStreamId = dataStream.dataStreamId
                if (dataStreamId == null) statement.bindNull(1) else statement.bindLong(1, dataStreamId)
                // placeGeoJsonHash is the one non-null value among indices 1 to 17.
                statement.bindText(2, dataStream.placeGeoJsonHash)
                val dataSourceName = dataStream.dataSourceName
                if (dataSourceName == null) statement.bindNull(3) else statement.bindText(3, dataSourceName)
                val dataSourceUuid = dataStream.dataSourceUuid
                if (dataSourceUuid == null) statement.bindNull(4) else statement.bindText(4, dataSourceUuid)
                // The text dates at 5 to 7 and the numeric timestamps at 18 to 20 are separate
                // columns; bind() copies each as it is and derives neither from the other.
                val dateTimeFrom = dataStream.dateTimeFrom
                if (dateTimeFrom == null) statement.bindNull(5) else statement.bindText(5, dateTimeFrom)
                val dateTimeTo = dataStream.dateTimeTo
                if (dateTimeTo == null) statement.bindNull(6) else statement.bindText(6, dateTimeTo)
                val inserted = dataStream.inserted
                if (inserted == null) statement.bindNull(7) else statement.bindText(7, inserted)
                val objectId = dataStream.objectId
                if (objectId == null) statement.bindNull(8) else statement.bindLong(8, objectId)
                val propertyId = dataStream.propertyId
                if (propertyId == null) statement.bindNull(9) else statement.bindLong(9, propertyId)
                val propertyName = dataStream.propertyName
                if (propertyName == null) statement.bindNull(10) else statement.bindText(10, propertyName)
                val streamDescription = dataStream.streamDescription
                if (streamDescription == null) statement.bindNull(11) else statement.bindText(11, streamDescription)
                val streamIdentifier = dataStream.streamIdentifier
                if (streamIdentifier == null) statement.bindNull(12) else statement.bindText(12, streamIdentifier)
                val streamMetadata = dataStream.streamMetadata
                if (streamMetadata == null) statement.bindNull(13) else statement.bindText(13, streamMetadata)
                val streamName = dataStream.streamName
                if (streamName == null) statement.bindNull(14) else statement.bindText(14, streamName)
                val streamObservationType = dataStream.streamObservationType
                if (streamObservationType == null) statement.bindNull(15) else statement.bindText(15, streamObservationType)
                val streamPropertyUnit = dataStream.streamPropertyUnit
                if (streamPropertyUnit == null) statement.bindNull(16) else statement.bindText(16, streamPropertyUnit)
                val streamSource = dataStream.streamSource
                if (streamSource == null) statement.bindNull(17) else statement.bindText(17, streamSource)
                // Indices 18 to 21 take bindLong with no null check, so these four timestamps are
                // always written as numbers.
                statement.bindLong(18, dataStream.dateTimeFromTimestamp)
                statement.bindLong(19, dataStream.dateTimeToTimestamp)
                statement.bindLong(20, dataStream.insertedTimestamp)
                statement.bindLong(21, dataStream.updatedTimestamp)
            }
            // iot_devices, same binding as type 2 with IotDeviceEntity.
            5 -> {
                val iotDevice = entity as IotDeviceEntity
                statement.bindText(1, iotDevice.farmGeoJsonHash)
                statement.bindText(2, iotDevice.geoJson)
            }
            // latest_observations, 14 parameters. After id and placeGeoJsonHash the columns run in
            // alphabetical order, altitude through propertyId. Example: id = 0 is bound as 0 and
            // stored as NULL by the query's nullif.
            6 -> {
                val latest = entity as LatestObservedEntity
                statement.bindLong(1, latest.id)
                statement.bindText(2, latest.placeGeoJsonHash)
                val altitude = latest.altitude
                if (altitude == null) statement.bindNull(3) else statement.bindDouble(3, altitude)
                val dataSourceName = latest.dataSourceName
                if (dataSourceName == null) statement.bindNull(4) else statement.bindText(4, dataSourceName)
                val dataSourceUuid = latest.dataSourceUuid
                if (dataSourceUuid == null) statement.bindNull(5) else statement.bindText(5, dataSourceUuid)
                val dataStreamId = latest.dataStreamId
                if (dataStreamId == null) statement.bindNull(6) else statement.bindLong(6, dataStreamId)
                val latitude = latest.latitude
                if (latitude == null) statement.bindNull(7) else statement.bindDouble(7, latitude)
                val locationId = latest.locationId
                if (locationId == null) statement.bindNull(8) else statement.bindLong(8, locationId)
                val longitude = latest.longitude
                if (longitude == null) statement.bindNull(9) else statement.bindDouble(9, longitude)
                val objectId = latest.objectId
                if (objectId == null) statement.bindNull(10) else statement.bindLong(10, objectId)
                val observationId = latest.observationId
                if (observationId == null) statement.bindNull(11) else statement.bindLong(11, observationId)
                val observedTimestamp = latest.observedTimestamp
                if (observedTimestamp == null) statement.bindNull(12) else statement.bindLong(12, observedTimestamp)
                val observedValue = latest.observedValue
                if (observedValue == null) statement.bindNull(13) else statement.bindDouble(13, observedValue)
                val propertyId = latest.propertyId
                if (propertyId == null) statement.bindNull(14) else statement.bindLong(14, propertyId)
            }
            // observations, 6 parameters. dataSourceUuid and dataStreamId are non-null; timestamp
            // (4) and timestampStr (5) are bound independently, so one can be set while the other
            // is NULL.
            7 -> {
                val observation = entity as ObservationEntity
                statement.bindLong(1, observation.id)
                statement.bindText(2, observation.dataSourceUuid)
                statement.bindLong(3, observation.dataStreamId)
                val timestamp = observation.timestamp
                if (timestamp == null) statement.bindNull(4) else statement.bindLong(4, timestamp)
                val timestampStr = observation.timestampStr
                if (timestampStr == null) statement.bindNull(5) else statement.bindText(5, timestampStr)
                val value = observation.value
                if (value == null) statement.bindNull(6) else statement.bindDouble(6, value)
            }
            // ponds, same binding as type 2 with PondEntity.
            8 -> {
                val pond = entity as PondEntity
                statement.bindText(1, pond.farmGeoJsonHash)
                statement.bindText(2, pond.geoJson)
            }
            else -> {
                // Every entityType outside 0 to 8 lands here, negative numbers included, so an
                // adapter built with 9 or -1 writes to tasks and casts to TaskEntity.
                val task = entity as TaskEntity
                // taskId is widened with toLong(); the tasks query has no nullif, so a taskId of 0
                // is stored as 0.
                statement.bindLong(1, task.taskId.toLong())
                val taskName = task.taskName
                if (taskName == null) statement.bindNull(2) else statement.bindText(2, taskName)
                val taskType = task.taskType
                if (taskType == null) statement.bindNull(3) else statement.bindText(3, taskType)
                // taskDescription, unlike taskName and taskType, is non-null and bound without a
                // check.
                statement.bindText(4, task.taskDescription)
                // The nested EventData and RecurrenceData are flattened into the row: the event
                // fills 5 to 7 and the recurrence fills 8 to 21.
                val event: EventData = task.event
                statement.bindLong(5, event.dateFrom)
                statement.bindLong(6, event.dateTo)
                // Booleans become integers, 1 for true and 0 for false; isAllDay = true binds 1 at
                // index 7.
                statement.bindLong(7, if (event.isAllDay) 1L else 0L)
                val recurrence: RecurrenceData = task.recurrence
                statement.bindLong(8, recurrence.amount.toLong())
                statement.bindLong(9, recurrence.rangeFrom)
                statement.bindLong(10, recurrence.rangeTo)
                statement.bindLong(11, recurrence.recursOnDay.toLong())
                // The day flags follow the column list's alphabetical order, not the calendar:
                // Friday 12, Monday 13, recursOnMonth 14, then Saturday 15, Sunday 16, Thursday
                // 17, Tuesday 18, Wednesday 19.
                statement.bindLong(12, if (recurrence.recursOnFriday) 1L else 0L)
                statement.bindLong(13, if (recurrence.recursOnMonday) 1L else 0L)
                statement.bindLong(14, recurrence.recursOnMonth.toLong())
                statement.bindLong(15, if (recurrence.recursOnSaturday) 1L else 0L)
                statement.bindLong(16, if (recurrence.recursOnSunday) 1L else 0L)
                statement.bindLong(17, if (recurrence.recursOnThursday) 1L else 0L)
                statement.bindLong(18, if (recurrence.recursOnTuesday) 1L else 0L)
                statement.bindLong(19, if (recurrence.recursOnWednesday) 1L else 0L)
                statement.bindLong(20, recurrence.repetitions.toLong())
                // resolution is non-null text and the 21st parameter, the last placeholder of the
                // tasks query.
                statement.bindText(21, recurrence.resolution)
            }
        }
    }

    /**
     * Column lists must stay in step with the bindings in bind(). Three tables wrap id in nullif(?,
     * 0), so a zero id is written as NULL. The other tables bind every value as given.
     */
    override fun createQuery(): String = when (entityType) {
        // nullif(?, 0) yields NULL when the bound value equals 0 and the value itself otherwise:
        // id 0 gives NULL, id 7 gives 7.
        0 -> "INSERT OR REPLACE INTO `farm_status` (`id`,`objectId`,`dataStreamId`,`streamPropertyUnit`,`propertyId`,`locationId`,`longitude`,`latitude`,`altitude`,`observationId`,`observedTimestamp`,`observedValue`,`streamName`,`streamIdentifier`,`propertyName`,`dataSourceUuid`,`dataSourceName`,`categories`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"
        // The two-column statements here and for types 2, 3, 5 and 8 have no nullif, so each value
        // is written exactly as bound.
        1 -> "INSERT OR REPLACE INTO `farms` (`userNameHash`,`geoJson`) VALUES (?,?)"
        2 -> "INSERT OR REPLACE INTO `fields` (`farmGeoJsonHash`,`geoJson`) VALUES (?,?)"
        3 -> "INSERT OR REPLACE INTO `infrastructure` (`farmGeoJsonHash`,`geoJson`) VALUES (?,?)"
        // All 21 placeholders are plain ?, listed in the order bind() uses for type 4.
        4 -> "INSERT OR REPLACE INTO `datastreams` (`dataStreamId`,`placeGeoJsonHash`,`dataSourceName`,`dataSourceUuid`,`dateTimeFrom`,`dateTimeTo`,`inserted`,`objectId`,`propertyId`,`propertyName`,`streamDescription`,`streamIdentifier`,`streamMetadata`,`streamName`,`streamObservationType`,`streamPropertyUnit`,`streamSource`,`dateTimeFromTimestamp`,`dateTimeToTimestamp`,`insertedTimestamp`,`updatedTimestamp`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"
        5 -> "INSERT OR REPLACE INTO `iot_devices` (`farmGeoJsonHash`,`geoJson`) VALUES (?,?)"
        // Only the first of the 14 placeholders uses nullif.
        6 -> "INSERT OR REPLACE INTO `latest_observations` (`id`,`placeGeoJsonHash`,`altitude`,`dataSourceName`,`dataSourceUuid`,`dataStreamId`,`latitude`,`locationId`,`longitude`,`objectId`,`observationId`,`observedTimestamp`,`observedValue`,`propertyId`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?)"
        // Six placeholders; as in types 0 and 6, only id passes through nullif.
        7 -> "INSERT OR REPLACE INTO `observations` (`id`,`dataSourceUuid`,`dataStreamId`,`timestamp`,`timestampStr`,`value`) VALUES (nullif(?, 0),?,?,?,?,?)"
        // The else branch after this one covers every other entityType, matching the tasks branch
        // of bind().
        8 -> "INSERT OR REPLACE INTO `ponds` (`farmGeoJsonHash`,`geoJson`) VALUES (?,?)"
        else -> "INSERT OR REPLACE INTO `tasks` (`taskId`,`taskName`,`taskType`,`taskDescription`,`dateFrom`,`dateTo`,`isAllDay`,`amount`,`rangeFrom`,`rangeTo`,`recursOnDay`,`recursOnFriday`,`recursOnMonday`,`recursOnMonth`,`recursOnSaturday`,`recursOnSunday`,`recursOnThursday`,`recursOnTuesday`,`recursOnWednesday`,`repetitions`,`resolution`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"
    }
}
