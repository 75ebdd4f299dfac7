/*
 * Converts between the app's Room tables and its entity classes for farms, fields, infrastructure,
 * ponds, IoT devices, data streams, observations, farm status and tasks. Writes hand an entity or
 * a list to the DAO's insertAdapter. Reads prepare one SQL statement on the connection that
 * performBlocking supplies, bind any text arguments, find column positions by name, step through
 * the rows and build entities by constructor position. The five geoJson lookups return the first
 * matching row or null, and the other queries return a list that is empty when nothing matches.
 * Each query closes its statement in a finally block.
 */
package si.garratia.praectice.database.daos

import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performBlocking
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
import androidx.sqlite.SQLiteStatement

/*
 * The DAOs' queries and inserts, run as Room's generated DAO code runs them: each one blocks on a
 * connection from the pool (read-only for queries, in a transaction for inserts), so callers keep
 * it off the main thread.
 */

// Inserts replace the row with the same primary or unique key.
fun FarmStatusDao.insertAll(statuses: List<StatusEntity>) = performBlocking(database, false, true) { insertAdapter.insert(it, statuses) }
/**
 * Each single-entity insert passes one object to insertAdapter, while each insertAll passes its
 * whole list in one call, so every row of that list is written inside the one transaction that
 * performBlocking opens.
 */
fun FarmDao.insert(farm: FarmEntity) = performBlocking(database, false, true) { insertAdapter.insert(it, farm) }
/**
 * Data streams, latest observations, observations, statuses and tasks are written as lists. Farms,
 * fields, infrastructure, IoT devices and ponds are written one entity at a time, matching their
 * single-row lookups below.
 */
fun FieldDao.insert(field: FieldEntity) = performBlocking(database, false, true) { insertAdapter.insert(it, field) }
fun InfrastructureDao.insert(infrastructure: InfrastructureEntity) = performBlocking(database, false, true) { insertAdapter.insert(it, infrastructure) }
fun DatastreamDao.insertAll(dataStreams: List<DataStreamEntity>) = performBlocking(database, false, true) { insertAdapter.insert(it, dataStreams) }
fun IotDeviceDao.insert(iotDevice: IotDeviceEntity) = performBlocking(database, false, true) { insertAdapter.insert(it, iotDevice) }
fun LatestObservationDao.insertAll(observations: List<LatestObservedEntity>) = performBlocking(database, false, true) { insertAdapter.insert(it, observations) }
fun ObservationDao.insertAll(observations: List<ObservationEntity>) = performBlocking(database, false, true) { insertAdapter.insert(it, observations) }
fun PondDao.insert(pond: PondEntity) = performBlocking(database, false, true) { insertAdapter.insert(it, pond) }
/**
 * Each TaskEntity carries an EventData and a RecurrenceData value, and getTasks at the end of the
 * file reads them back from flat columns of the tasks table.
 */
fun TaskDao.insertAll(tasks: List<TaskEntity>) = performBlocking(database, false, true) { insertAdapter.insert(it, tasks) }

/** The farms stored for the user name hash [value], or null. */
fun FarmDao.getFarms(value: String): FarmEntity? = performBlocking(database, true, false) { connection ->
    // value is bound as a parameter rather than spliced into the SQL text, so quotes
    // or other characters in it cannot change the query.
    val stmt = connection.prepare("SELECT * FROM farms WHERE userNameHash =?")
    // prepare runs before try, so if it throws there is no statement to close; every later step is
    // covered by the finally block.
    try {
        // SQLite parameter indexes start at 1, so 1 is the single `?` in the query.
        stmt.bindText(1, value)
        // getColumnIndexOrThrow finds each column by name among the statement's result columns and
        // throws when the name is missing, so a renamed or dropped column fails here before any
        // row is read.
        val _columnIndexOfUserNameHash = getColumnIndexOrThrow(stmt, "userNameHash")
        val _columnIndexOfGeoJson = getColumnIndexOrThrow(stmt, "geoJson")
        // Declared without a value; each branch of the if below assigns it exactly once, which
        // Kotlin checks for a val.
        val _result: FarmEntity?
        if (stmt.step()) {
            // A true first step() means at least one row matched. Only that row is read, so if
            // several farms share one userNameHash the later rows are ignored, and with no ORDER
            // BY, SQLite decides which row comes first.
            val _userNameHash: String
            // getText is called with no isNull check because both locals are non-null Strings. The
            // matched userNameHash cannot be NULL, since a NULL never equals the bound value.
            _userNameHash = stmt.getText(_columnIndexOfUserNameHash)
            val _geoJson: String
            _geoJson = stmt.getText(_columnIndexOfGeoJson)
            // FarmEntity takes the hash first and geoJson second; both are Strings, so swapped
            // arguments would still compile.
            _result = FarmEntity(_userNameHash, _geoJson)
        } else {
            // step() returned false on its first call, so no row matched. Null is returned rather
            // than an exception, and callers must handle a farm that has not been stored.
            _result = null
        }
        // The result is taken before the finally block runs, so closing the statement
        // does not affect what is returned.
        _result
    } finally {
        // Runs on every path, including when binding or a getText call throws, so the
        // prepared statement is never left open.
        stmt.close()
    }
}

/** The fields stored for the farm hash [value], or null. */
fun FieldDao.getFields(value: String): FieldEntity? = performBlocking(database, true, false) { connection ->
    // Same shape as the farms lookup but keyed by farmGeoJsonHash. Here value is the
    // farm hash, not a user name hash.
    val stmt = connection.prepare("SELECT * FROM fields WHERE farmGeoJsonHash =?")
    try {
        stmt.bindText(1, value)
        // Same two-column shape as the farms table, with farmGeoJsonHash in place of userNameHash;
        // a missing geoJson column throws here before step() runs.
        val _columnIndexOfFarmGeoJsonHash = getColumnIndexOrThrow(stmt, "farmGeoJsonHash")
        val _columnIndexOfGeoJson = getColumnIndexOrThrow(stmt, "geoJson")
        val _result: FieldEntity?
        if (stmt.step()) {
            val _farmGeoJsonHash: String
            // farmGeoJsonHash is the column matched in WHERE, so a returned row has it non-NULL
            // and equal to value.
            _farmGeoJsonHash = stmt.getText(_columnIndexOfFarmGeoJsonHash)
            val _geoJson: String
            _geoJson = stmt.getText(_columnIndexOfGeoJson)
            _result = FieldEntity(_farmGeoJsonHash, _geoJson)
        } else {
            // A farm with no stored fields gives null, not an empty entity.
            _result = null
        }
        _result
    } finally {
        stmt.close()
    }
}

/** The infrastructure stored for the farm hash [value], or null. */
fun InfrastructureDao.getInfrastructure(value: String): InfrastructureEntity? = performBlocking(database, true, false) { connection ->
    // Single-row lookup like the fields case. Any extra matching rows are skipped.
    val stmt = connection.prepare("SELECT * FROM infrastructure WHERE farmGeoJsonHash = ?")
    try {
        // value is the farm hash bound at index 1. The spacing around = differs from the farms
        // query but does not change the SQL's meaning.
        stmt.bindText(1, value)
        val _columnIndexOfFarmGeoJsonHash = getColumnIndexOrThrow(stmt, "farmGeoJsonHash")
        val _columnIndexOfGeoJson = getColumnIndexOrThrow(stmt, "geoJson")
        val _result: InfrastructureEntity?
        if (stmt.step()) {
            val _farmGeoJsonHash: String
            _farmGeoJsonHash = stmt.getText(_columnIndexOfFarmGeoJsonHash)
            val _geoJson: String
            _geoJson = stmt.getText(_columnIndexOfGeoJson)
            // InfrastructureEntity takes the hash and geoJson in the same order as FieldEntity, so
            // the two lookups differ only in table name and entity type.
            _result = InfrastructureEntity(_farmGeoJsonHash, _geoJson)
        } else {
            _result = null
        }
        _result
    } finally {
        stmt.close()
    }
}

/** The data streams stored for the place hash [value]. */
fun DatastreamDao.getDataStreams(value: String): List<DataStreamEntity> = performBlocking(database, true, false) { connection ->
    // Unlike the geoJson lookups, this collects every matching row.
    val stmt = connection.prepare("SELECT * FROM datastreams WHERE placeGeoJsonHash = ?")
    // The statement is prepared before try, as in the single-row lookups; only the row handling
    // differs.
    try {
        stmt.bindText(1, value)
        // Twenty-one positions are found once, before any row is stepped, and reused for every
        // row; a missing column throws before the loop starts.
        val _columnIndexOfDataStreamId =
            getColumnIndexOrThrow(stmt, "dataStreamId")
        val _columnIndexOfPlaceGeoJsonHash =
            getColumnIndexOrThrow(stmt, "placeGeoJsonHash")
        val _columnIndexOfDataSourceName =
            getColumnIndexOrThrow(stmt, "dataSourceName")
        val _columnIndexOfDataSourceUuid =
            getColumnIndexOrThrow(stmt, "dataSourceUuid")
        val _columnIndexOfDateTimeFrom =
            getColumnIndexOrThrow(stmt, "dateTimeFrom")
        val _columnIndexOfDateTimeTo = getColumnIndexOrThrow(stmt, "dateTimeTo")
        val _columnIndexOfInserted =
            getColumnIndexOrThrow(stmt, "inserted")
        val _columnIndexOfObjectId = getColumnIndexOrThrow(stmt, "objectId")
        val _columnIndexOfPropertyId =
            getColumnIndexOrThrow(stmt, "propertyId")
        val _columnIndexOfPropertyName =
            getColumnIndexOrThrow(stmt, "propertyName")
        val _columnIndexOfStreamDescription =
            getColumnIndexOrThrow(stmt, "streamDescription")
        val _columnIndexOfStreamIdentifier =
            getColumnIndexOrThrow(stmt, "streamIdentifier")
        val _columnIndexOfStreamMetadata =
            getColumnIndexOrThrow(stmt, "streamMetadata")
        val _columnIndexOfStreamName =
            getColumnIndexOrThrow(stmt, "streamName")
        val _columnIndexOfStreamObservationType =
            getColumnIndexOrThrow(stmt, "streamObservationType")
        val _columnIndexOfStreamPropertyUnit =
            getColumnIndexOrThrow(stmt, "streamPropertyUnit")
        val _columnIndexOfStreamSource =
            getColumnIndexOrThrow(stmt, "streamSource")
        val _columnIndexOfDateTimeFromTimestamp =
            getColumnIndexOrThrow(stmt, "dateTimeFromTimestamp")
        val _columnIndexOfDateTimeToTimestamp =
            getColumnIndexOrThrow(stmt, "dateTimeToTimestamp")
        val _columnIndexOfInsertedTimestamp =
            getColumnIndexOrThrow(stmt, "insertedTimestamp")
        val _columnIndexOfUpdatedTimestamp =
            getColumnIndexOrThrow(stmt, "updatedTimestamp")
        // An empty list, not null, means no data stream matches value.
        val _result = ArrayList<DataStreamEntity>()
        // Each step() moves to the next row. The loop ends when step() returns false,
        // and the statement is still closed by the finally block.
        while (stmt.step()) {
            // Nullable columns check isNull first because getLong on a NULL returns 0, which could
            // not be told apart from a stored id of 0.
            val _datastreamId: Long?
            if (stmt.isNull(_columnIndexOfDataStreamId)) {
                _datastreamId = null
            } else {
                _datastreamId = stmt.getLong(_columnIndexOfDataStreamId)
            }
            val _placeGeoJsonHash: String
            // placeGeoJsonHash needs no NULL check: it is the WHERE column, so every returned row
            // holds exactly the bound value.
            _placeGeoJsonHash = stmt.getText(_columnIndexOfPlaceGeoJsonHash)
            // Every nullable text column uses the same isNull-then-getText pair, so an SQL NULL
            // becomes a Kotlin null rather than whatever getText gives for NULL.
            val _dataSourceName: String?
            if (stmt.isNull(_columnIndexOfDataSourceName)) {
                _dataSourceName = null
            } else {
                _dataSourceName = stmt.getText(_columnIndexOfDataSourceName)
            }
            val _dataSourceUuid: String?
            if (stmt.isNull(_columnIndexOfDataSourceUuid)) {
                _dataSourceUuid = null
            } else {
                _dataSourceUuid = stmt.getText(_columnIndexOfDataSourceUuid)
            }
            // dateTimeFrom, dateTimeTo and inserted are kept as text. The Long columns read at the
            // end of the row have the same names with a Timestamp suffix.
            val _dateTimeFrom: String?
            if (stmt.isNull(_columnIndexOfDateTimeFrom)) {
                _dateTimeFrom = null
            } else {
                _dateTimeFrom = stmt.getText(_columnIndexOfDateTimeFrom)
            }
            val _dateTimeTo: String?
            if (stmt.isNull(_columnIndexOfDateTimeTo)) {
                _dateTimeTo = null
            } else {
                _dateTimeTo = stmt.getText(_columnIndexOfDateTimeTo)
            }
            val _inserted: String?
            if (stmt.isNull(_columnIndexOfInserted)) {
                _inserted = null
            } else {
                _inserted = stmt.getText(_columnIndexOfInserted)
            }
            // objectId and propertyId are numeric and use getLong, while the String columns around
            // them use getText, so each getter must stay paired with its column's type.
            val _objectId: Long?
            if (stmt.isNull(_columnIndexOfObjectId)) {
                _objectId = null
            } else {
                _objectId = stmt.getLong(_columnIndexOfObjectId)
            }
            val _propertyId: Long?
            if (stmt.isNull(_columnIndexOfPropertyId)) {
                _propertyId = null
            } else {
                _propertyId = stmt.getLong(_columnIndexOfPropertyId)
            }
            val _propertyName: String?
            if (stmt.isNull(_columnIndexOfPropertyName)) {
                _propertyName = null
            } else {
                _propertyName = stmt.getText(_columnIndexOfPropertyName)
            }
            val _streamDescription: String?
            if (stmt.isNull(_columnIndexOfStreamDescription)) {
                _streamDescription = null
            } else {
                _streamDescription = stmt.getText(_columnIndexOfStreamDescription)
            }
            val _streamIdentifier: String?
            if (stmt.isNull(_columnIndexOfStreamIdentifier)) {
                _streamIdentifier = null
            } else {
                _streamIdentifier = stmt.getText(_columnIndexOfStreamIdentifier)
            }
            // streamMetadata is read as one plain text value; any structure inside it is left to
            // whoever reads the entity.
            val _streamMetadata: String?
            if (stmt.isNull(_columnIndexOfStreamMetadata)) {
                _streamMetadata = null
            } else {
                _streamMetadata = stmt.getText(_columnIndexOfStreamMetadata)
            }
            val _streamName: String?
            if (stmt.isNull(_columnIndexOfStreamName)) {
                _streamName = null
            } else {
                _streamName = stmt.getText(_columnIndexOfStreamName)
            }
            val _streamObservationType: String?
            if (stmt.isNull(_columnIndexOfStreamObservationType)) {
                _streamObservationType = null
            } else {
                _streamObservationType = stmt.getText(_columnIndexOfStreamObservationType)
            }
            val _streamPropertyUnit: String?
            if (stmt.isNull(_columnIndexOfStreamPropertyUnit)) {
                _streamPropertyUnit = null
            } else {
                _streamPropertyUnit = stmt.getText(_columnIndexOfStreamPropertyUnit)
            }
            val _streamSource: String?
            if (stmt.isNull(_columnIndexOfStreamSource)) {
                _streamSource = null
            } else {
                _streamSource = stmt.getText(_columnIndexOfStreamSource)
            }
            // These four timestamps are read with no isNull check and are held as
            // non-null Long, unlike the nullable columns above.
            val _dateTimeFromTimestamp: Long
            // With no isNull check, a NULL in any of these four columns comes back from getLong as
            // 0 rather than null.
            _dateTimeFromTimestamp = stmt.getLong(_columnIndexOfDateTimeFromTimestamp)
            val _dateTimeToTimestamp: Long
            _dateTimeToTimestamp = stmt.getLong(_columnIndexOfDateTimeToTimestamp)
            val _insertedTimestamp: Long
            _insertedTimestamp = stmt.getLong(_columnIndexOfInsertedTimestamp)
            val _updatedTimestamp: Long
            _updatedTimestamp = stmt.getLong(_columnIndexOfUpdatedTimestamp)
            // Arguments are positional. Neighbours of the same type, such as
            // dateTimeFrom and dateTimeTo or objectId and propertyId, would be swapped
            // silently if the order here stopped matching the constructor.
            _result.add(
                DataStreamEntity(
                    _datastreamId,
                    _placeGeoJsonHash,
                    _dataSourceName,
                    _dataSourceUuid,
                    _dateTimeFrom,
                    _dateTimeTo,
                    _inserted,
                    _objectId,
                    _propertyId,
                    _propertyName,
                    _streamDescription,
                    _streamIdentifier,
                    _streamMetadata,
                    _streamName,
                    _streamObservationType,
                    _streamPropertyUnit,
                    _streamSource,
                    _dateTimeFromTimestamp,
                    _dateTimeToTimestamp,
                    _insertedTimestamp,
                    _updatedTimestamp
                )
            )
        }
        // The list holds rows in the order SQLite stepped them; the query has no ORDER BY, so
        // callers must not rely on that order.
        _result
    } finally {
        // Closes the statement even when a row's getter or the DataStreamEntity constructor
        // throws, and the rows already added to _result are then dropped along with the exception.
        stmt.close()
    }
}

/** The IoT devices stored for the farm hash [value], or null. */
fun IotDeviceDao.getIotDevices(value: String): IotDeviceEntity? = performBlocking(database, true, false) { connection ->
    val stmt = connection.prepare("SELECT * FROM iot_devices WHERE farmGeoJsonHash = ?")
    // Same two-column lookup as infrastructure but on iot_devices. If more than one row has this
    // farm hash, only the first stepped row is returned.
    try {
        stmt.bindText(1, value)
        val _columnIndexOfFarmGeoJsonHash = getColumnIndexOrThrow(stmt, "farmGeoJsonHash")
        val _columnIndexOfGeoJson = getColumnIndexOrThrow(stmt, "geoJson")
        val _result: IotDeviceEntity?
        if (stmt.step()) {
            val _farmGeoJsonHash: String
            _farmGeoJsonHash = stmt.getText(_columnIndexOfFarmGeoJsonHash)
            val _geoJson: String
            _geoJson = stmt.getText(_columnIndexOfGeoJson)
            // IotDeviceEntity is built with the hash first and geoJson second, as the other
            // geoJson entities are.
            _result = IotDeviceEntity(_farmGeoJsonHash, _geoJson)
        } else {
            // A farm with no stored devices gives null.
            _result = null
        }
        _result
    } finally {
        stmt.close()
    }
}

/** The latest observations stored for the place hash [value]. */
fun LatestObservationDao.getLatestObservations(value: String): List<LatestObservedEntity> = performBlocking(database, true, false) { connection ->
    // Collects all rows for the place hash in value. The list is empty when none
    // match.
    val stmt = connection.prepare("SELECT * FROM latest_observations WHERE placeGeoJsonHash = ?")
    try {
        stmt.bindText(1, value)
        // Fourteen positions are found once and reused for every row; the two-argument
        // getLatestObservations overload below looks up the same fourteen names.
        val _columnIndexOfId = getColumnIndexOrThrow(stmt, "id")
        val _columnIndexOfPlaceGeoJsonHash =
            getColumnIndexOrThrow(stmt, "placeGeoJsonHash")
        val _columnIndexOfAltitude = getColumnIndexOrThrow(stmt, "altitude")
        val _columnIndexOfDataSourceName =
            getColumnIndexOrThrow(stmt, "dataSourceName")
        val _columnIndexOfDataSourceUuid =
            getColumnIndexOrThrow(stmt, "dataSourceUuid")
        val _columnIndexOfDataStreamId =
            getColumnIndexOrThrow(stmt, "dataStreamId")
        val _columnIndexOfLatitude = getColumnIndexOrThrow(stmt, "latitude")
        val _columnIndexOfLocationId = getColumnIndexOrThrow(stmt, "locationId")
        val _columnIndexOfLongitude = getColumnIndexOrThrow(stmt, "longitude")
        val _columnIndexOfObjectId = getColumnIndexOrThrow(stmt, "objectId")
        val _columnIndexOfObservationId =
            getColumnIndexOrThrow(stmt, "observationId")
        val _columnIndexOfObservedTimestamp =
            getColumnIndexOrThrow(stmt, "observedTimestamp")
        val _columnIndexOfObservedValue =
            getColumnIndexOrThrow(stmt, "observedValue")
        val _columnIndexOfPropertyId =
            getColumnIndexOrThrow(stmt, "propertyId")
        // This ArrayList stays empty when step() returns false on its first call.
        val _result = ArrayList<LatestObservedEntity>()
        while (stmt.step()) {
            // id is the only numeric column read without a null check. Every other
            // numeric column in this row may be null.
            val _id: Long
            _id = stmt.getLong(_columnIndexOfId)
            val _placeGeoJsonHash: String
            _placeGeoJsonHash = stmt.getText(_columnIndexOfPlaceGeoJsonHash)
            // Coordinates and the observed value are read with getDouble, while ids
            // and the timestamp are read with getLong. Swapping the getter would
            // truncate or reinterpret the stored number.
            val _altitude: Double?
            if (stmt.isNull(_columnIndexOfAltitude)) {
                _altitude = null
            } else {
                _altitude = stmt.getDouble(_columnIndexOfAltitude)
            }
            val _dataSourceName: String?
            if (stmt.isNull(_columnIndexOfDataSourceName)) {
                _dataSourceName = null
            } else {
                _dataSourceName = stmt.getText(_columnIndexOfDataSourceName)
            }
            val _dataSourceUuid: String?
            if (stmt.isNull(_columnIndexOfDataSourceUuid)) {
                _dataSourceUuid = null
            } else {
                _dataSourceUuid = stmt.getText(_columnIndexOfDataSourceUuid)
            }
            // dataStreamId is a nullable Long, read the same way as in the data streams query, so
            // a NULL stays null instead of becoming 0.
            val _dataStreamId: Long?
            if (stmt.isNull(_columnIndexOfDataStreamId)) {
                _dataStreamId = null
            } else {
                _dataStreamId = stmt.getLong(_columnIndexOfDataStreamId)
            }
            val _latitude: Double?
            if (stmt.isNull(_columnIndexOfLatitude)) {
                _latitude = null
            } else {
                _latitude = stmt.getDouble(_columnIndexOfLatitude)
            }
            val _locationId: Long?
            if (stmt.isNull(_columnIndexOfLocationId)) {
                _locationId = null
            } else {
                _locationId = stmt.getLong(_columnIndexOfLocationId)
            }
            val _longitude: Double?
            if (stmt.isNull(_columnIndexOfLongitude)) {
                _longitude = null
            } else {
                _longitude = stmt.getDouble(_columnIndexOfLongitude)
            }
            val _objectId: Long?
            if (stmt.isNull(_columnIndexOfObjectId)) {
                _objectId = null
            } else {
                _objectId = stmt.getLong(_columnIndexOfObjectId)
            }
            val _observationId: Long?
            if (stmt.isNull(_columnIndexOfObservationId)) {
                _observationId = null
            } else {
                _observationId = stmt.getLong(_columnIndexOfObservationId)
            }
            // observedTimestamp is a nullable Long here, unlike the four timestamps of the data
            // streams query, so a missing time stays null rather than reading as 0.
            val _observedTimestamp: Long?
            if (stmt.isNull(_columnIndexOfObservedTimestamp)) {
                _observedTimestamp = null
            } else {
                _observedTimestamp = stmt.getLong(_columnIndexOfObservedTimestamp)
            }
            val _observedValue: Double?
            if (stmt.isNull(_columnIndexOfObservedValue)) {
                _observedValue = null
            } else {
                _observedValue = stmt.getDouble(_columnIndexOfObservedValue)
            }
            val _propertyId: Long?
            if (stmt.isNull(_columnIndexOfPropertyId)) {
                _propertyId = null
            } else {
                _propertyId = stmt.getLong(_columnIndexOfPropertyId)
            }
            // Positional order matters here too. latitude and longitude are both
            // Double? and would swap silently if reordered.
            _result.add(
                LatestObservedEntity(
                    _id,
                    _placeGeoJsonHash,
                    _altitude,
                    _dataSourceName,
                    _dataSourceUuid,
                    _dataStreamId,
                    _latitude,
                    _locationId,
                    _longitude,
                    _objectId,
                    _observationId,
                    _observedTimestamp,
                    _observedValue,
                    _propertyId
                )
            )
        }
        _result
    } finally {
        // Closes the statement whether the loop finishes or a getter throws partway through a row.
        stmt.close()
    }
}

/** The latest observations of one data source and object. */
fun LatestObservationDao.getLatestObservations(dataSourceUuid: String, objectId: String): List<LatestObservedEntity> = performBlocking(database, true, false) { connection ->
    // The two placeholders are bound in order, dataSourceUuid at index 1 and objectId at
    // index 2; indices are 1-based.
    val _stmt: SQLiteStatement = connection.prepare("SELECT * FROM latest_observations WHERE dataSourceUuid = ? AND objectId = ?")
    // Overloads the place-hash query with two String parameters. Kotlin picks between the two by
    // argument count, so each needs its own change when the table changes.
    try {
        val _argIndex: kotlin.Int = 1
        // Swapping these two bindText calls would still compile but would search each column for
        // the other's value.
        _stmt.bindText(_argIndex, dataSourceUuid)
        val _argIndex_1: kotlin.Int = 2
        _stmt.bindText(_argIndex_1, objectId)
        // Column positions are looked up once, before stepping, and reused for every row.
        val _columnIndexOfId: kotlin.Int = getColumnIndexOrThrow(_stmt, "id")
        // Positions are found by name, so the column order that SELECT * returns for
        // latest_observations may differ from the constructor order without harm.
        val _columnIndexOfPlaceGeoJsonHash: kotlin.Int = getColumnIndexOrThrow(_stmt,
            "placeGeoJsonHash")
        val _columnIndexOfAltitude: kotlin.Int = getColumnIndexOrThrow(_stmt, "altitude")
        val _columnIndexOfDataSourceName: kotlin.Int = getColumnIndexOrThrow(_stmt, "dataSourceName")
        val _columnIndexOfDataSourceUuid: kotlin.Int = getColumnIndexOrThrow(_stmt, "dataSourceUuid")
        val _columnIndexOfDataStreamId: kotlin.Int = getColumnIndexOrThrow(_stmt, "dataStreamId")
        val _columnIndexOfLatitude: kotlin.Int = getColumnIndexOrThrow(_stmt, "latitude")
        val _columnIndexOfLocationId: kotlin.Int = getColumnIndexOrThrow(_stmt, "locationId")
        val _columnIndexOfLongitude: kotlin.Int = getColumnIndexOrThrow(_stmt, "longitude")
        val _columnIndexOfObjectId: kotlin.Int = getColumnIndexOrThrow(_stmt, "objectId")
        val _columnIndexOfObservationId: kotlin.Int = getColumnIndexOrThrow(_stmt, "observationId")
        val _columnIndexOfObservedTimestamp: kotlin.Int = getColumnIndexOrThrow(_stmt, "observedTimestamp")
        val _columnIndexOfObservedValue: kotlin.Int = getColumnIndexOrThrow(_stmt, "observedValue")
        val _columnIndexOfPropertyId: kotlin.Int = getColumnIndexOrThrow(_stmt, "propertyId")
        // Starts empty, and one LatestObservedEntity is appended per stepped row, in step order.
        val _result: MutableList<LatestObservedEntity> = mutableListOf<LatestObservedEntity>()
        // Each step() moves to the next row; with no matching rows the loop never runs and
        // an empty list is returned.
        while (_stmt.step()) {
            // _item is assigned once, after all fourteen columns are read, so a getter that throws
            // midway adds nothing for that row.
            val _item: LatestObservedEntity
            val _tmpId: kotlin.Long
            // Only id and placeGeoJsonHash are read without an isNull check; every other
            // column maps SQL NULL to a Kotlin null.
            _tmpId = _stmt.getLong(_columnIndexOfId)
            val _tmpPlaceGeoJsonHash: String
            _tmpPlaceGeoJsonHash = _stmt.getText(_columnIndexOfPlaceGeoJsonHash)
            val _tmpAltitude: kotlin.Double?
            if (_stmt.isNull(_columnIndexOfAltitude)) {
                _tmpAltitude = null
            } else {
                // getDouble keeps fractions: a stored 46.05 is read as 46.05, whereas getLong on
                // the same column would give 46.
                _tmpAltitude = _stmt.getDouble(_columnIndexOfAltitude)
            }
            val _tmpDataSourceName: String?
            if (_stmt.isNull(_columnIndexOfDataSourceName)) {
                _tmpDataSourceName = null
            } else {
                _tmpDataSourceName = _stmt.getText(_columnIndexOfDataSourceName)
            }
            val _tmpDataSourceUuid: String?
            if (_stmt.isNull(_columnIndexOfDataSourceUuid)) {
                _tmpDataSourceUuid = null
            } else {
                _tmpDataSourceUuid = _stmt.getText(_columnIndexOfDataSourceUuid)
            }
            val _tmpDataStreamId: kotlin.Long?
            if (_stmt.isNull(_columnIndexOfDataStreamId)) {
                _tmpDataStreamId = null
            } else {
                _tmpDataStreamId = _stmt.getLong(_columnIndexOfDataStreamId)
            }
            val _tmpLatitude: kotlin.Double?
            if (_stmt.isNull(_columnIndexOfLatitude)) {
                _tmpLatitude = null
            } else {
                _tmpLatitude = _stmt.getDouble(_columnIndexOfLatitude)
            }
            val _tmpLocationId: kotlin.Long?
            if (_stmt.isNull(_columnIndexOfLocationId)) {
                _tmpLocationId = null
            } else {
                _tmpLocationId = _stmt.getLong(_columnIndexOfLocationId)
            }
            val _tmpLongitude: kotlin.Double?
            if (_stmt.isNull(_columnIndexOfLongitude)) {
                _tmpLongitude = null
            } else {
                _tmpLongitude = _stmt.getDouble(_columnIndexOfLongitude)
            }
            val _tmpObjectId: kotlin.Long?
            if (_stmt.isNull(_columnIndexOfObjectId)) {
                _tmpObjectId = null
            } else {
                _tmpObjectId = _stmt.getLong(_columnIndexOfObjectId)
            }
            val _tmpObservationId: kotlin.Long?
            if (_stmt.isNull(_columnIndexOfObservationId)) {
                _tmpObservationId = null
            } else {
                _tmpObservationId = _stmt.getLong(_columnIndexOfObservationId)
            }
            val _tmpObservedTimestamp: kotlin.Long?
            if (_stmt.isNull(_columnIndexOfObservedTimestamp)) {
                _tmpObservedTimestamp = null
            } else {
                _tmpObservedTimestamp = _stmt.getLong(_columnIndexOfObservedTimestamp)
            }
            val _tmpObservedValue: kotlin.Double?
            if (_stmt.isNull(_columnIndexOfObservedValue)) {
                _tmpObservedValue = null
            } else {
                _tmpObservedValue = _stmt.getDouble(_columnIndexOfObservedValue)
            }
            val _tmpPropertyId: kotlin.Long?
            if (_stmt.isNull(_columnIndexOfPropertyId)) {
                _tmpPropertyId = null
            } else {
                _tmpPropertyId = _stmt.getLong(_columnIndexOfPropertyId)
            }
            // Same fourteen positional arguments as the place-hash overload; both must change
            // together whenever the LatestObservedEntity constructor changes.
            _item =
                LatestObservedEntity(_tmpId,_tmpPlaceGeoJsonHash,_tmpAltitude,_tmpDataSourceName,_tmpDataSourceUuid,_tmpDataStreamId,_tmpLatitude,_tmpLocationId,_tmpLongitude,_tmpObjectId,_tmpObservationId,_tmpObservedTimestamp,_tmpObservedValue,_tmpPropertyId)
            _result.add(_item)
        }
        _result
    } finally {
        // Runs after the last row or on any throw, so this two-argument query also never leaves
        // its statement open.
        _stmt.close()
    }
}

/** The ponds stored for the farm hash [value], or null. */
fun PondDao.getPonds(value: String): PondEntity? = performBlocking(database, true, false) { connection ->
    // Single-row lookup like the fields case, returning null when no pond matches.
    val stmt = connection.prepare("SELECT * FROM ponds WHERE farmGeoJsonHash =?")
    try {
        // value is the farm hash; this single-row shape matches the fields, infrastructure and IoT
        // device lookups.
        stmt.bindText(1, value)
        val _columnIndexOfFarmGeoJsonHash = getColumnIndexOrThrow(stmt, "farmGeoJsonHash")
        val _columnIndexOfGeoJson = getColumnIndexOrThrow(stmt, "geoJson")
        val _result: PondEntity?
        if (stmt.step()) {
            val _farmGeoJsonHash: String
            _farmGeoJsonHash = stmt.getText(_columnIndexOfFarmGeoJsonHash)
            val _geoJson: String
            _geoJson = stmt.getText(_columnIndexOfGeoJson)
            // PondEntity takes the hash first and geoJson second, like the other geoJson entities.
            _result = PondEntity(_farmGeoJsonHash, _geoJson)
        } else {
            _result = null
        }
        _result
    } finally {
        stmt.close()
    }
}

/** Every stored farm status row. */
fun FarmStatusDao.getFarmStatus(): List<StatusEntity> = performBlocking(database, true, false) { connection ->
    // SELECT * returns columns in table order, so each position is looked up by name
    // below instead of assuming a fixed index.
    val _stmt = connection.prepare("SELECT * FROM farm_status")
    // No bindText follows: this query has no WHERE clause or placeholders and returns every row of
    // farm_status.
    try {
        // Eighteen positions are found once before stepping; a missing name throws before any
        // StatusEntity is built.
        val _columnIndexOfId = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfObjectId = getColumnIndexOrThrow(_stmt, "objectId")
        val _columnIndexOfDataStreamId = getColumnIndexOrThrow(_stmt, "dataStreamId")
        val _columnIndexOfStreamPropertyUnit = getColumnIndexOrThrow(_stmt, "streamPropertyUnit")
        val _columnIndexOfPropertyId = getColumnIndexOrThrow(_stmt, "propertyId")
        val _columnIndexOfLocationId = getColumnIndexOrThrow(_stmt, "locationId")
        val _columnIndexOfLongitude = getColumnIndexOrThrow(_stmt, "longitude")
        val _columnIndexOfLatitude = getColumnIndexOrThrow(_stmt, "latitude")
        val _columnIndexOfAltitude = getColumnIndexOrThrow(_stmt, "altitude")
        val _columnIndexOfObservationId = getColumnIndexOrThrow(_stmt, "observationId")
        val _columnIndexOfObservedTimestamp = getColumnIndexOrThrow(_stmt, "observedTimestamp")
        val _columnIndexOfObservedValue = getColumnIndexOrThrow(_stmt, "observedValue")
        val _columnIndexOfStreamName = getColumnIndexOrThrow(_stmt, "streamName")
        val _columnIndexOfStreamIdentifier = getColumnIndexOrThrow(_stmt, "streamIdentifier")
        val _columnIndexOfPropertyName = getColumnIndexOrThrow(_stmt, "propertyName")
        val _columnIndexOfDataSourceUuid = getColumnIndexOrThrow(_stmt, "dataSourceUuid")
        val _columnIndexOfDataSourceName = getColumnIndexOrThrow(_stmt, "dataSourceName")
        // categories is read as one nullable text value; any structure inside it is left to the
        // code that uses StatusEntity.
        val _columnIndexOfCategories = getColumnIndexOrThrow(_stmt, "categories")
        // An empty table yields an empty list, never null.
        val _list = mutableListOf<StatusEntity>()
        // Each pass reads one row into a StatusEntity, and the whole table is loaded into memory
        // before the list is returned.
        while (_stmt.step()) {
            val _item: StatusEntity
            val _tmpId: Long
            // id is read without an isNull check; every other column is checked first
            // so SQL NULL becomes Kotlin null instead of whatever getLong or getText
            // returns for NULL.
            _tmpId = _stmt.getLong(_columnIndexOfId)
            // objectId is a nullable Long here, read the same way as in the two latest-observation
            // queries.
            val _tmpObjectId: Long?
            if (_stmt.isNull(_columnIndexOfObjectId)) {
                _tmpObjectId = null
            } else {
                _tmpObjectId = _stmt.getLong(_columnIndexOfObjectId)
            }
            val _tmpDataStreamId: Long?
            if (_stmt.isNull(_columnIndexOfDataStreamId)) {
                _tmpDataStreamId = null
            } else {
                _tmpDataStreamId = _stmt.getLong(_columnIndexOfDataStreamId)
            }
            val _tmpStreamPropertyUnit: String?
            if (_stmt.isNull(_columnIndexOfStreamPropertyUnit)) {
                _tmpStreamPropertyUnit = null
            } else {
                _tmpStreamPropertyUnit = _stmt.getText(_columnIndexOfStreamPropertyUnit)
            }
            val _tmpPropertyId: Long?
            if (_stmt.isNull(_columnIndexOfPropertyId)) {
                _tmpPropertyId = null
            } else {
                _tmpPropertyId = _stmt.getLong(_columnIndexOfPropertyId)
            }
            val _tmpLocationId: Long?
            if (_stmt.isNull(_columnIndexOfLocationId)) {
                _tmpLocationId = null
            } else {
                _tmpLocationId = _stmt.getLong(_columnIndexOfLocationId)
            }
            // The coordinates and observedValue use getDouble, while the ids and observedTimestamp
            // around them use getLong.
            val _tmpLongitude: Double?
            if (_stmt.isNull(_columnIndexOfLongitude)) {
                _tmpLongitude = null
            } else {
                _tmpLongitude = _stmt.getDouble(_columnIndexOfLongitude)
            }
            val _tmpLatitude: Double?
            if (_stmt.isNull(_columnIndexOfLatitude)) {
                _tmpLatitude = null
            } else {
                _tmpLatitude = _stmt.getDouble(_columnIndexOfLatitude)
            }
            val _tmpAltitude: Double?
            if (_stmt.isNull(_columnIndexOfAltitude)) {
                _tmpAltitude = null
            } else {
                _tmpAltitude = _stmt.getDouble(_columnIndexOfAltitude)
            }
            val _tmpObservationId: Long?
            if (_stmt.isNull(_columnIndexOfObservationId)) {
                _tmpObservationId = null
            } else {
                _tmpObservationId = _stmt.getLong(_columnIndexOfObservationId)
            }
            val _tmpObservedTimestamp: Long?
            if (_stmt.isNull(_columnIndexOfObservedTimestamp)) {
                _tmpObservedTimestamp = null
            } else {
                _tmpObservedTimestamp = _stmt.getLong(_columnIndexOfObservedTimestamp)
            }
            val _tmpObservedValue: Double?
            if (_stmt.isNull(_columnIndexOfObservedValue)) {
                _tmpObservedValue = null
            } else {
                _tmpObservedValue = _stmt.getDouble(_columnIndexOfObservedValue)
            }
            val _tmpStreamName: String?
            if (_stmt.isNull(_columnIndexOfStreamName)) {
                _tmpStreamName = null
            } else {
                _tmpStreamName = _stmt.getText(_columnIndexOfStreamName)
            }
            val _tmpStreamIdentifier: String?
            if (_stmt.isNull(_columnIndexOfStreamIdentifier)) {
                _tmpStreamIdentifier = null
            } else {
                _tmpStreamIdentifier = _stmt.getText(_columnIndexOfStreamIdentifier)
            }
            val _tmpPropertyName: String?
            if (_stmt.isNull(_columnIndexOfPropertyName)) {
                _tmpPropertyName = null
            } else {
                _tmpPropertyName = _stmt.getText(_columnIndexOfPropertyName)
            }
            val _tmpDataSourceUuid: String?
            if (_stmt.isNull(_columnIndexOfDataSourceUuid)) {
                _tmpDataSourceUuid = null
            } else {
                _tmpDataSourceUuid = _stmt.getText(_columnIndexOfDataSourceUuid)
            }
            val _tmpDataSourceName: String?
            if (_stmt.isNull(_columnIndexOfDataSourceName)) {
                _tmpDataSourceName = null
            } else {
                _tmpDataSourceName = _stmt.getText(_columnIndexOfDataSourceName)
            }
            val _tmpCategories: String?
            if (_stmt.isNull(_columnIndexOfCategories)) {
                _tmpCategories = null
            } else {
                _tmpCategories = _stmt.getText(_columnIndexOfCategories)
            }
            // Arguments are positional and must follow the StatusEntity constructor
            // order; swapping two Long or String columns would still compile.
            _item = StatusEntity(_tmpId,_tmpObjectId,_tmpDataStreamId,_tmpStreamPropertyUnit,_tmpPropertyId,_tmpLocationId,_tmpLongitude,_tmpLatitude,_tmpAltitude,_tmpObservationId,_tmpObservedTimestamp,_tmpObservedValue,_tmpStreamName,_tmpStreamIdentifier,_tmpPropertyName,_tmpDataSourceUuid,_tmpDataSourceName,_tmpCategories)
            _list.add(_item)  }
        // An unfiltered read: the list has one StatusEntity per row of farm_status, in SQLite's
        // step order.
        _list
    } finally {
        // The finally block closes the statement even when a read or a constructor
        // throws, so a failed query does not leave it open.
        _stmt.close()
    }
}

/** Every stored task. */
fun TaskDao.getTasks(): List<TaskEntity> = performBlocking(database, true, false) { connection ->
    // Same pattern as the farm_status query: look up positions once, then map each
    // row.
    val _stmt = connection.prepare("SELECT * FROM tasks")
    // The tasks query also has no placeholders, so nothing is bound before the column lookups.
    try {
        // Twenty-one positions are found once. dateFrom, dateTo and isAllDay feed EventData, and
        // amount through resolution feed RecurrenceData.
        val _columnIndexOfTaskId = getColumnIndexOrThrow(_stmt, "taskId")
        val _columnIndexOfTaskName = getColumnIndexOrThrow(_stmt, "taskName")
        val _columnIndexOfTaskType = getColumnIndexOrThrow(_stmt, "taskType")
        val _columnIndexOfTaskDescription = getColumnIndexOrThrow(_stmt, "taskDescription")
        val _columnIndexOfDateFrom = getColumnIndexOrThrow(_stmt, "dateFrom")
        val _columnIndexOfDateTo = getColumnIndexOrThrow(_stmt, "dateTo")
        val _columnIndexOfIsAllDay = getColumnIndexOrThrow(_stmt, "isAllDay")
        val _columnIndexOfAmount = getColumnIndexOrThrow(_stmt, "amount")
        val _columnIndexOfRangeFrom = getColumnIndexOrThrow(_stmt, "rangeFrom")
        val _columnIndexOfRangeTo = getColumnIndexOrThrow(_stmt, "rangeTo")
        val _columnIndexOfRecursOnDay = getColumnIndexOrThrow(_stmt, "recursOnDay")
        val _columnIndexOfRecursOnFriday = getColumnIndexOrThrow(_stmt, "recursOnFriday")
        val _columnIndexOfRecursOnMonday = getColumnIndexOrThrow(_stmt, "recursOnMonday")
        val _columnIndexOfRecursOnMonth = getColumnIndexOrThrow(_stmt, "recursOnMonth")
        val _columnIndexOfRecursOnSaturday = getColumnIndexOrThrow(_stmt, "recursOnSaturday")
        val _columnIndexOfRecursOnSunday = getColumnIndexOrThrow(_stmt, "recursOnSunday")
        val _columnIndexOfRecursOnThursday = getColumnIndexOrThrow(_stmt, "recursOnThursday")
        val _columnIndexOfRecursOnTuesday = getColumnIndexOrThrow(_stmt, "recursOnTuesday")
        val _columnIndexOfRecursOnWednesday = getColumnIndexOrThrow(_stmt, "recursOnWednesday")
        val _columnIndexOfRepetitions = getColumnIndexOrThrow(_stmt, "repetitions")
        val _columnIndexOfResolution = getColumnIndexOrThrow(_stmt, "resolution")
        val _list = mutableListOf<TaskEntity>()
        while (_stmt.step()) {
            val _item: TaskEntity
            val _tmpTaskId: Int
            // taskId is stored as a 64-bit integer and narrowed to Int, keeping only
            // the low 32 bits.
            _tmpTaskId = _stmt.getLong(_columnIndexOfTaskId).toInt()
            // taskName and taskType are nullable and checked with isNull; the other task columns
            // are read directly.
            val _tmpTaskName: String?
            if (_stmt.isNull(_columnIndexOfTaskName)) {
                _tmpTaskName = null
            } else {
                _tmpTaskName = _stmt.getText(_columnIndexOfTaskName)
            }
            val _tmpTaskType: String?
            if (_stmt.isNull(_columnIndexOfTaskType)) {
                _tmpTaskType = null
            } else {
                _tmpTaskType = _stmt.getText(_columnIndexOfTaskType)
            }
            val _tmpTaskDescription: String
            // taskDescription and resolution are read without an isNull check because
            // both are declared as non-null String.
            _tmpTaskDescription = _stmt.getText(_columnIndexOfTaskDescription)
            // _tmpEvent is declared here but assigned only after its three columns are read, so
            // the EventData is built in one step.
            val _tmpEvent: EventData
            val _tmpDateFrom: Long
            // dateFrom and dateTo are read as raw Long values without a NULL check, so a NULL
            // would arrive as 0.
            _tmpDateFrom = _stmt.getLong(_columnIndexOfDateFrom)
            val _tmpDateTo: Long
            _tmpDateTo = _stmt.getLong(_columnIndexOfDateTo)
            val _tmpIsAllDay: Boolean
            val _tmp: Int
            // Booleans are stored as integers: any nonzero value is true, e.g. 2 gives
            // true, but after toInt a stored 4294967296 becomes 0 and gives false.
            _tmp = _stmt.getLong(_columnIndexOfIsAllDay).toInt()
            _tmpIsAllDay = _tmp != 0
            // dateFrom, dateTo and isAllDay are flat columns in the row but are
            // grouped into one EventData value.
            _tmpEvent = EventData(_tmpDateFrom,_tmpDateTo,_tmpIsAllDay)
            // Declared before its fourteen parts are read; the RecurrenceData is built once all of
            // them are ready.
            val _tmpRecurrence: RecurrenceData
            val _tmpAmount: Int
            // amount is narrowed to Int like taskId: a stored 5 stays 5, but 2147483648 wraps to
            // -2147483648.
            _tmpAmount = _stmt.getLong(_columnIndexOfAmount).toInt()
            val _tmpRangeFrom: Long
            // rangeFrom and rangeTo keep the full 64-bit value, unlike the Int columns narrowed
            // around them.
            _tmpRangeFrom = _stmt.getLong(_columnIndexOfRangeFrom)
            val _tmpRangeTo: Long
            _tmpRangeTo = _stmt.getLong(_columnIndexOfRangeTo)
            val _tmpRecursOnDay: Int
            // recursOnDay and recursOnMonth become Int values, while the weekday columns around
            // them become Boolean flags.
            _tmpRecursOnDay = _stmt.getLong(_columnIndexOfRecursOnDay).toInt()
            val _tmpRecursOnFriday: Boolean
            val _tmp_1: Int
            _tmp_1 = _stmt.getLong(_columnIndexOfRecursOnFriday).toInt()
            // Each weekday flag repeats the isAllDay conversion: the low 32 bits are compared with
            // 0, so 1 gives true and 0 gives false.
            _tmpRecursOnFriday = _tmp_1 != 0
            val _tmpRecursOnMonday: Boolean
            val _tmp_2: Int
            _tmp_2 = _stmt.getLong(_columnIndexOfRecursOnMonday).toInt()
            _tmpRecursOnMonday = _tmp_2 != 0
            val _tmpRecursOnMonth: Int
            _tmpRecursOnMonth = _stmt.getLong(_columnIndexOfRecursOnMonth).toInt()
            val _tmpRecursOnSaturday: Boolean
            val _tmp_3: Int
            _tmp_3 = _stmt.getLong(_columnIndexOfRecursOnSaturday).toInt()
            _tmpRecursOnSaturday = _tmp_3 != 0
            val _tmpRecursOnSunday: Boolean
            val _tmp_4: Int
            _tmp_4 = _stmt.getLong(_columnIndexOfRecursOnSunday).toInt()
            _tmpRecursOnSunday = _tmp_4 != 0
            val _tmpRecursOnThursday: Boolean
            val _tmp_5: Int
            _tmp_5 = _stmt.getLong(_columnIndexOfRecursOnThursday).toInt()
            _tmpRecursOnThursday = _tmp_5 != 0
            val _tmpRecursOnTuesday: Boolean
            val _tmp_6: Int
            _tmp_6 = _stmt.getLong(_columnIndexOfRecursOnTuesday).toInt()
            _tmpRecursOnTuesday = _tmp_6 != 0
            val _tmpRecursOnWednesday: Boolean
            val _tmp_7: Int
            _tmp_7 = _stmt.getLong(_columnIndexOfRecursOnWednesday).toInt()
            _tmpRecursOnWednesday = _tmp_7 != 0
            val _tmpRepetitions: Int
            // repetitions is narrowed to Int the same way as amount.
            _tmpRepetitions = _stmt.getLong(_columnIndexOfRepetitions).toInt()
            val _tmpResolution: String
            _tmpResolution = _stmt.getText(_columnIndexOfResolution)
            // Columns are read in alphabetical order of the weekday names, and the
            // arguments must be given in that same order to match the RecurrenceData
            // constructor.
            _tmpRecurrence = RecurrenceData(_tmpAmount,_tmpRangeFrom,_tmpRangeTo,_tmpRecursOnDay,_tmpRecursOnFriday,_tmpRecursOnMonday,_tmpRecursOnMonth,_tmpRecursOnSaturday,_tmpRecursOnSunday,_tmpRecursOnThursday,_tmpRecursOnTuesday,_tmpRecursOnWednesday,_tmpRepetitions,_tmpResolution)
            // taskDescription is read early but passed last, after the event and
            // recurrence values.
            _item = TaskEntity(_tmpTaskId,_tmpTaskName,_tmpTaskType,_tmpEvent,_tmpRecurrence,_tmpTaskDescription)
            // One TaskEntity is added per row. Because taskId is narrowed, two stored ids that
            // differ only above the low 32 bits would give equal Int ids.
            _list.add(_item)  }
        // Every row of tasks is returned; with no WHERE clause, an empty table gives an empty
        // list.
        _list
    } finally {
        // Closes the statement whether the loop ends normally or a getter or constructor throws,
        // and any tasks already collected are dropped.
        _stmt.close()
    }
}
