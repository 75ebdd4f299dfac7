/*
 * Describes the local SQLite schema of twelve tables and the hooks that create, drop, open, clean
 * up after migration, and validate it for the PraecticeDatabase_Impl it is built with. The same
 * tables appear twice: once as DDL in createAllTables and once as TableInfo expectations in
 * onValidateSchema. A change to a column, its nullability, its key position or an index must
 * therefore be made in both places, and a new table must also be added to dropAllTables. The only
 * shared state is the database reference, which onOpen uses through a private helper.
 * onValidateSchema checks the tables in a fixed order and stops at the first mismatch.
 */
package si.garratia.praectice.database

import androidx.room.RoomOpenDelegate
import androidx.room.util.TableInfo
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL

/**
 * The three constructor values are the schema version (16), the identity hash and a second hash.
 * The identity hash is the same literal that createAllTables writes into room_master_table, so the
 * two must always be changed together.
 */
@Suppress("ClassName", "PrivatePropertyName", "NonJavaMutableLocalCollection", "NAME_SHADOWING")
internal class PraecticeDatabaseOpenDelegate(
  private val database: PraecticeDatabase_Impl,
) : RoomOpenDelegate(16, "1995a35fcd8458b7d0ab7edca54b5265", "5bf37ba8105287a90741101b811b27b8") {
  /**
   * Every statement uses IF NOT EXISTS, so running this on a database that already has some of
   * these tables skips them instead of failing. An existing table is not altered, even if its
   * shape differs. The unique indexes are created right after their tables because they refer to
   * those tables by name.
   */
  public override fun createAllTables(connection: SQLiteConnection) {
    // farms holds at most one row per userNameHash. Inserting a second row with the same hash
    // violates the primary key, unless the caller's conflict strategy replaces the row.
    connection.execSQL("CREATE TABLE IF NOT EXISTS `farms` (`userNameHash` TEXT NOT NULL, `geoJson` TEXT NOT NULL, PRIMARY KEY(`userNameHash`))")
    // fields, ponds, infrastructure, iot_devices and iot_properties all share this two-column
    // shape, keyed by farmGeoJsonHash. So each table keeps only one geoJson text per farm hash.
    connection.execSQL("CREATE TABLE IF NOT EXISTS `fields` (`farmGeoJsonHash` TEXT NOT NULL, `geoJson` TEXT NOT NULL, PRIMARY KEY(`farmGeoJsonHash`))")
    connection.execSQL("CREATE TABLE IF NOT EXISTS `ponds` (`farmGeoJsonHash` TEXT NOT NULL, `geoJson` TEXT NOT NULL, PRIMARY KEY(`farmGeoJsonHash`))")
    connection.execSQL("CREATE TABLE IF NOT EXISTS `infrastructure` (`farmGeoJsonHash` TEXT NOT NULL, `geoJson` TEXT NOT NULL, PRIMARY KEY(`farmGeoJsonHash`))")
    connection.execSQL("CREATE TABLE IF NOT EXISTS `iot_devices` (`farmGeoJsonHash` TEXT NOT NULL, `geoJson` TEXT NOT NULL, PRIMARY KEY(`farmGeoJsonHash`))")
    connection.execSQL("CREATE TABLE IF NOT EXISTS `iot_properties` (`farmGeoJsonHash` TEXT NOT NULL, `geoJson` TEXT NOT NULL, PRIMARY KEY(`farmGeoJsonHash`))")
    // dataStreamId is a single INTEGER primary key declared without NOT NULL, which makes it an
    // alias for the SQLite rowid. Inserting a row with dataStreamId null gets the next rowid
    // assigned. In contrast, the four *Timestamp columns are NOT NULL, so every insert must supply
    // them.
    connection.execSQL("CREATE TABLE IF NOT EXISTS `datastreams` (`dataStreamId` INTEGER, `placeGeoJsonHash` TEXT NOT NULL, `dataSourceName` TEXT, `dataSourceUuid` TEXT, `dateTimeFrom` TEXT, `dateTimeTo` TEXT, `inserted` TEXT, `objectId` INTEGER, `propertyId` INTEGER, `propertyName` TEXT, `streamDescription` TEXT, `streamIdentifier` TEXT, `streamMetadata` TEXT, `streamName` TEXT, `streamObservationType` TEXT, `streamPropertyUnit` TEXT, `streamSource` TEXT, `dateTimeFromTimestamp` INTEGER NOT NULL, `dateTimeToTimestamp` INTEGER NOT NULL, `insertedTimestamp` INTEGER NOT NULL, `updatedTimestamp` INTEGER NOT NULL, PRIMARY KEY(`dataStreamId`))")
    // The pair (placeGeoJsonHash, dataSourceUuid) must be unique. dataSourceUuid is nullable, and
    // SQLite treats NULLs as distinct in unique indexes. So two rows for the same place with a
    // null dataSourceUuid do not collide.
    connection.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_datastreams_placeGeoJsonHash_dataSourceUuid` ON `datastreams` (`placeGeoJsonHash`, `dataSourceUuid`)")
    // AUTOINCREMENT keeps SQLite from reusing the id of a deleted row. The row that refers back to
    // a stream is tied to it only through the dataSourceUuid and dataStreamId values; no foreign
    // key is declared.
    connection.execSQL("CREATE TABLE IF NOT EXISTS `observations` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `dataSourceUuid` TEXT NOT NULL, `dataStreamId` INTEGER NOT NULL, `timestamp` INTEGER, `timestampStr` TEXT, `value` REAL)")
    // Uniqueness is on (timestamp, dataSourceUuid, dataStreamId). Example: two rows with timestamp
    // 1000, uuid "a" and stream 7 conflict. Rows whose timestamp is null never conflict with each
    // other, because NULLs are distinct in a SQLite unique index.
    connection.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_observations_timestamp_dataSourceUuid_dataStreamId` ON `observations` (`timestamp`, `dataSourceUuid`, `dataStreamId`)")
    connection.execSQL("CREATE TABLE IF NOT EXISTS `latest_observations` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `placeGeoJsonHash` TEXT NOT NULL, `altitude` REAL, `dataSourceName` TEXT, `dataSourceUuid` TEXT, `dataStreamId` INTEGER, `latitude` REAL, `locationId` INTEGER, `longitude` REAL, `objectId` INTEGER, `observationId` INTEGER, `observedTimestamp` INTEGER, `observedValue` REAL, `propertyId` INTEGER)")
    // At most one latest_observations row per (dataSourceUuid, dataStreamId). Both columns are
    // nullable, so a row with either value null is not limited by this index.
    connection.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_latest_observations_dataSourceUuid_dataStreamId` ON `latest_observations` (`dataSourceUuid`, `dataStreamId`)")
    connection.execSQL("CREATE TABLE IF NOT EXISTS `farm_status` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `objectId` INTEGER, `dataStreamId` INTEGER, `streamPropertyUnit` TEXT, `propertyId` INTEGER, `locationId` INTEGER, `longitude` REAL, `latitude` REAL, `altitude` REAL, `observationId` INTEGER, `observedTimestamp` INTEGER, `observedValue` REAL, `streamName` TEXT, `streamIdentifier` TEXT, `propertyName` TEXT, `dataSourceUuid` TEXT, `dataSourceName` TEXT, `categories` TEXT)")
    // farm_status uses the same (dataSourceUuid, dataStreamId) uniqueness rule as
    // latest_observations, with the same exemption for null values.
    connection.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_farm_status_dataSourceUuid_dataStreamId` ON `farm_status` (`dataSourceUuid`, `dataStreamId`)")
    // taskId is the primary key without AUTOINCREMENT. Most columns are NOT NULL with no DEFAULT,
    // so an insert that leaves out, for example, recursOnMonday or resolution fails with a
    // constraint error.
    connection.execSQL("CREATE TABLE IF NOT EXISTS `tasks` (`taskId` INTEGER NOT NULL, `taskName` TEXT, `taskType` TEXT, `taskDescription` TEXT NOT NULL, `dateFrom` INTEGER NOT NULL, `dateTo` INTEGER NOT NULL, `isAllDay` INTEGER NOT NULL, `amount` INTEGER NOT NULL, `rangeFrom` INTEGER NOT NULL, `rangeTo` INTEGER NOT NULL, `recursOnDay` INTEGER NOT NULL, `recursOnFriday` INTEGER NOT NULL, `recursOnMonday` INTEGER NOT NULL, `recursOnMonth` INTEGER NOT NULL, `recursOnSaturday` INTEGER NOT NULL, `recursOnSunday` INTEGER NOT NULL, `recursOnThursday` INTEGER NOT NULL, `recursOnTuesday` INTEGER NOT NULL, `recursOnWednesday` INTEGER NOT NULL, `repetitions` INTEGER NOT NULL, `resolution` TEXT NOT NULL, PRIMARY KEY(`taskId`))")
    // task_calendar has its own AUTOINCREMENT id and is not linked to tasks by any key. It repeats
    // taskName, taskType and taskDescription, but here all three are NOT NULL, while tasks allows
    // null for taskName and taskType.
    connection.execSQL("CREATE TABLE IF NOT EXISTS `task_calendar` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `dates` TEXT NOT NULL, `isAllDay` INTEGER NOT NULL, `durationMs` INTEGER NOT NULL, `taskDescription` TEXT NOT NULL, `taskName` TEXT NOT NULL, `taskType` TEXT NOT NULL)")
    // room_master_table is where Room keeps the schema identity. It is created here next to the
    // app tables, but dropAllTables does not drop it.
    connection.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
    // INSERT OR REPLACE keeps this step repeatable: rerunning it overwrites the single row instead
    // of failing on the primary key. The stored literal matches the identity hash passed to the
    // RoomOpenDelegate constructor.
    connection.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '1995a35fcd8458b7d0ab7edca54b5265')")
  }

  /**
   * Drops the twelve app tables in the same order createAllTables creates them. Their indexes go
   * with them, since SQLite drops a table's indexes along with the table. IF EXISTS lets this run
   * on a partly built database without error. room_master_table and any triggers are left in
   * place.
   */
  public override fun dropAllTables(connection: SQLiteConnection) {
    connection.execSQL("DROP TABLE IF EXISTS `farms`")
    connection.execSQL("DROP TABLE IF EXISTS `fields`")
    connection.execSQL("DROP TABLE IF EXISTS `ponds`")
    connection.execSQL("DROP TABLE IF EXISTS `infrastructure`")
    connection.execSQL("DROP TABLE IF EXISTS `iot_devices`")
    connection.execSQL("DROP TABLE IF EXISTS `iot_properties`")
    connection.execSQL("DROP TABLE IF EXISTS `datastreams`")
    connection.execSQL("DROP TABLE IF EXISTS `observations`")
    connection.execSQL("DROP TABLE IF EXISTS `latest_observations`")
    connection.execSQL("DROP TABLE IF EXISTS `farm_status`")
    connection.execSQL("DROP TABLE IF EXISTS `tasks`")
    connection.execSQL("DROP TABLE IF EXISTS `task_calendar`")
  }

  /**
   * Left empty, so creating the database runs nothing beyond the statements in createAllTables.
   */
  public override fun onCreate(connection: SQLiteConnection): Unit {
  }

  /**
   * Runs on every open, so the invalidation log is rebuilt each time.
   */
  public override fun onOpen(connection: SQLiteConnection) {
    internalInitInvalidationTracker(connection)
  }

  // Prepares the connection for trigger based invalidation tracking: Room's own, which keeps its
  // tracker state private.
  private fun internalInitInvalidationTracker(connection: SQLiteConnection): Unit {
    database.initInvalidationTracker(connection)
  }

  /**
   * Left empty, so nothing is prepared on the connection before migrations run.
   */
  public override fun onPreMigrate(connection: SQLiteConnection): Unit {
  }

  /**
   * After a migration, triggers whose names start with room_fts_content_sync_ are removed.
   */
  public override fun onPostMigrate(connection: SQLiteConnection): Unit {
    // The names are fully read, and the statement is closed by use, before any DROP runs. This way
    // the schema is never changed while sqlite_master is still being stepped.
    val _triggerNames: MutableList<String> = mutableListOf()
    connection.prepare("SELECT name FROM sqlite_master WHERE type = 'trigger'").use { _stmt ->
      while (_stmt.step()) {
        _triggerNames.add(_stmt.getText(0))
      }
    }
    for (_triggerName in _triggerNames) {
      // startsWith is case-sensitive and matches only at the start, so a trigger named, for
      // example, my_room_fts_content_sync_x is kept.
      if (_triggerName.startsWith("room_fts_content_sync_")) {
        // The name comes from sqlite_master and is concatenated without quoting. IF EXISTS keeps
        // the loop going if a trigger has already disappeared.
        connection.execSQL("DROP TRIGGER IF EXISTS " + _triggerName)
      }
    }
  }

  /**
   * For each of the twelve tables, builds the expected TableInfo and reads the live one with
   * TableInfo.read, then compares them with equals. The first mismatch returns a failed result at
   * once, so tables later in the order are not checked in that pass. Only when every table matches
   * does it reach the final success result.
   */
  public override fun onValidateSchema(connection: SQLiteConnection): RoomOpenDelegate.ValidationResult {
    // The map's key set must equal the live table's column names. LinkedHashMap keeps insertion
    // order, so the Expected part of a failure message lists columns in the same order as the
    // CREATE statement.
    val _columnsFarm: MutableMap<String, TableInfo.Column> = LinkedHashMap()
    // The Column arguments are name, type, notNull and the primary key position (1 for the key
    // column, 0 otherwise), followed by no default value. userNameHash is NOT NULL and key
    // position 1, matching PRIMARY KEY(userNameHash) in createAllTables.
    _columnsFarm.put("userNameHash", TableInfo.Column("userNameHash", "TEXT", true, 1, null, 1))
    _columnsFarm.put("geoJson", TableInfo.Column("geoJson", "TEXT", true, 0, null, 1))
    // Both sets stay empty for farms. A live farms table with a foreign key or an index would read
    // back non-empty sets and fail the comparison.
    val _foreignKeysFarm: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
    val _indicesFarm: MutableSet<TableInfo.Index> = mutableSetOf()
    val _infoFarm: TableInfo = TableInfo("farms", _columnsFarm, _foreignKeysFarm, _indicesFarm)
    // Reads columns, foreign keys and indexes of the existing farms table through the same
    // connection, so the comparison reflects the database as it is now.
    val _existingFarm: TableInfo = TableInfo.read(connection, "farms")
    if (!_infoFarm.equals(_existingFarm)) {
      // trimMargin strips everything up to each "|", so the message reads "farms(...FarmEntity).",
      // then " Expected:", the expected TableInfo, a blank line, " Found:", and the live
      // TableInfo. This lets a maintainer diff the two descriptions directly.
      return RoomOpenDelegate.ValidationResult(false, """
            |farms(si.garratia.praectice.database.data.FarmEntity).
            | Expected:
            |""".trimMargin() + _infoFarm + """
            |
            | Found:
            |""".trimMargin() + _existingFarm)
    }
    val _columnsField: MutableMap<String, TableInfo.Column> = LinkedHashMap()
    _columnsField.put("farmGeoJsonHash", TableInfo.Column("farmGeoJsonHash", "TEXT", true, 1,
        null, 1))
    _columnsField.put("geoJson", TableInfo.Column("geoJson", "TEXT", true, 0, null, 1))
    val _foreignKeysField: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
    val _indicesField: MutableSet<TableInfo.Index> = mutableSetOf()
    val _infoField: TableInfo = TableInfo("fields", _columnsField, _foreignKeysField, _indicesField)
    val _existingField: TableInfo = TableInfo.read(connection, "fields")
    if (!_infoField.equals(_existingField)) {
      return RoomOpenDelegate.ValidationResult(false, """
            |fields(si.garratia.praectice.database.data.FieldEntity).
            | Expected:
            |""".trimMargin() + _infoField + """
            |
            | Found:
            |""".trimMargin() + _existingField)
    }
    val _columnsPond: MutableMap<String, TableInfo.Column> = LinkedHashMap()
    _columnsPond.put("farmGeoJsonHash", TableInfo.Column("farmGeoJsonHash", "TEXT", true, 1, null,
        1))
    _columnsPond.put("geoJson", TableInfo.Column("geoJson", "TEXT", true, 0, null, 1))
    val _foreignKeysPond: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
    val _indicesPond: MutableSet<TableInfo.Index> = mutableSetOf()
    val _infoPond: TableInfo = TableInfo("ponds", _columnsPond, _foreignKeysPond, _indicesPond)
    val _existingPond: TableInfo = TableInfo.read(connection, "ponds")
    if (!_infoPond.equals(_existingPond)) {
      return RoomOpenDelegate.ValidationResult(false, """
            |ponds(si.garratia.praectice.database.data.PondEntity).
            | Expected:
            |""".trimMargin() + _infoPond + """
            |
            | Found:
            |""".trimMargin() + _existingPond)
    }
    val _columnsInfrastructure: MutableMap<String, TableInfo.Column> = LinkedHashMap()
    _columnsInfrastructure.put("farmGeoJsonHash", TableInfo.Column("farmGeoJsonHash", "TEXT", true,
        1, null, 1))
    _columnsInfrastructure.put("geoJson", TableInfo.Column("geoJson", "TEXT", true, 0, null, 1))
    val _foreignKeysInfrastructure: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
    val _indicesInfrastructure: MutableSet<TableInfo.Index> = mutableSetOf()
    val _infoInfrastructure: TableInfo = TableInfo("infrastructure", _columnsInfrastructure,
        _foreignKeysInfrastructure, _indicesInfrastructure)
    val _existingInfrastructure: TableInfo = TableInfo.read(connection, "infrastructure")
    if (!_infoInfrastructure.equals(_existingInfrastructure)) {
      return RoomOpenDelegate.ValidationResult(false, """
            |infrastructure(si.garratia.praectice.database.data.InfrastructureEntity).
            | Expected:
            |""".trimMargin() + _infoInfrastructure + """
            |
            | Found:
            |""".trimMargin() + _existingInfrastructure)
    }
    val _columnsIotDevice: MutableMap<String, TableInfo.Column> = LinkedHashMap()
    _columnsIotDevice.put("farmGeoJsonHash", TableInfo.Column("farmGeoJsonHash", "TEXT", true, 1,
        null, 1))
    _columnsIotDevice.put("geoJson", TableInfo.Column("geoJson", "TEXT", true, 0, null, 1))
    val _foreignKeysIotDevice: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
    val _indicesIotDevice: MutableSet<TableInfo.Index> = mutableSetOf()
    val _infoIotDevice: TableInfo = TableInfo("iot_devices", _columnsIotDevice,
        _foreignKeysIotDevice, _indicesIotDevice)
    val _existingIotDevice: TableInfo = TableInfo.read(connection, "iot_devices")
    if (!_infoIotDevice.equals(_existingIotDevice)) {
      return RoomOpenDelegate.ValidationResult(false, """
            |iot_devices(si.garratia.praectice.database.data.IotDeviceEntity).
            | Expected:
            |""".trimMargin() + _infoIotDevice + """
            |
            | Found:
            |""".trimMargin() + _existingIotDevice)
    }
    val _columnsIotProperties: MutableMap<String, TableInfo.Column> = LinkedHashMap()
    _columnsIotProperties.put("farmGeoJsonHash", TableInfo.Column("farmGeoJsonHash", "TEXT", true,
        1, null, 1))
    _columnsIotProperties.put("geoJson", TableInfo.Column("geoJson", "TEXT", true, 0, null, 1))
    val _foreignKeysIotProperties: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
    val _indicesIotProperties: MutableSet<TableInfo.Index> = mutableSetOf()
    val _infoIotProperties: TableInfo = TableInfo("iot_properties", _columnsIotProperties,
        _foreignKeysIotProperties, _indicesIotProperties)
    val _existingIotProperties: TableInfo = TableInfo.read(connection, "iot_properties")
    if (!_infoIotProperties.equals(_existingIotProperties)) {
      return RoomOpenDelegate.ValidationResult(false, """
            |iot_properties(si.garratia.praectice.database.data.IotPropertyEntity).
            | Expected:
            |""".trimMargin() + _infoIotProperties + """
            |
            | Found:
            |""".trimMargin() + _existingIotProperties)
    }
    val _columnsDataStreams: MutableMap<String, TableInfo.Column> = LinkedHashMap()
    // dataStreamId is expected with notNull false and key position 1, matching the nullable
    // INTEGER primary key. For example, if a live table declared it NOT NULL, the read column
    // would differ in its not-null flag, and validation would stop here with the datastreams
    // message.
    _columnsDataStreams.put("dataStreamId", TableInfo.Column("dataStreamId", "INTEGER", false, 1,
        null, 1))
    _columnsDataStreams.put("placeGeoJsonHash", TableInfo.Column("placeGeoJsonHash", "TEXT", true,
        0, null, 1))
    _columnsDataStreams.put("dataSourceName", TableInfo.Column("dataSourceName", "TEXT", false, 0,
        null, 1))
    _columnsDataStreams.put("dataSourceUuid", TableInfo.Column("dataSourceUuid", "TEXT", false, 0,
        null, 1))
    _columnsDataStreams.put("dateTimeFrom", TableInfo.Column("dateTimeFrom", "TEXT", false, 0,
        null, 1))
    _columnsDataStreams.put("dateTimeTo", TableInfo.Column("dateTimeTo", "TEXT", false, 0, null, 1))
    _columnsDataStreams.put("inserted", TableInfo.Column("inserted", "TEXT", false, 0, null, 1))
    _columnsDataStreams.put("objectId", TableInfo.Column("objectId", "INTEGER", false, 0, null, 1))
    _columnsDataStreams.put("propertyId", TableInfo.Column("propertyId", "INTEGER", false, 0, null,
        1))
    _columnsDataStreams.put("propertyName", TableInfo.Column("propertyName", "TEXT", false, 0, null,
        1))
    _columnsDataStreams.put("streamDescription", TableInfo.Column("streamDescription", "TEXT",
        false, 0, null, 1))
    _columnsDataStreams.put("streamIdentifier", TableInfo.Column("streamIdentifier", "TEXT", false,
        0, null, 1))
    _columnsDataStreams.put("streamMetadata", TableInfo.Column("streamMetadata", "TEXT", false, 0,
        null, 1))
    _columnsDataStreams.put("streamName", TableInfo.Column("streamName", "TEXT", false, 0, null, 1))
    _columnsDataStreams.put("streamObservationType", TableInfo.Column("streamObservationType",
        "TEXT", false, 0, null, 1))
    _columnsDataStreams.put("streamPropertyUnit", TableInfo.Column("streamPropertyUnit", "TEXT",
        false, 0, null, 1))
    _columnsDataStreams.put("streamSource", TableInfo.Column("streamSource", "TEXT", false, 0, null,
        1))
    // The four timestamp columns are the only NOT NULL INTEGER columns in datastreams besides
    // placeGeoJsonHash's TEXT. Loosening any of them in the DDL without changing the matching true
    // here breaks validation.
    _columnsDataStreams.put("dateTimeFromTimestamp", TableInfo.Column("dateTimeFromTimestamp",
        "INTEGER", true, 0, null, 1))
    _columnsDataStreams.put("dateTimeToTimestamp", TableInfo.Column("dateTimeToTimestamp",
        "INTEGER", true, 0, null, 1))
    _columnsDataStreams.put("insertedTimestamp", TableInfo.Column("insertedTimestamp", "INTEGER",
        true, 0, null, 1))
    _columnsDataStreams.put("updatedTimestamp", TableInfo.Column("updatedTimestamp", "INTEGER", true,
        0, null, 1))
    val _foreignKeysDataStreams: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
    val _indicesDataStreams: MutableSet<TableInfo.Index> = mutableSetOf()
    // The expected index must match the live one in name, uniqueness, column list and orders.
    // Renaming the index, reordering its columns or dropping UNIQUE in createAllTables without the
    // same change here makes datastreams fail.
    _indicesDataStreams.add(TableInfo.Index("index_datastreams_placeGeoJsonHash_dataSourceUuid",
        true, listOf("placeGeoJsonHash", "dataSourceUuid"), listOf("ASC", "ASC")))
    val _infoDataStreams: TableInfo = TableInfo("datastreams", _columnsDataStreams,
        _foreignKeysDataStreams, _indicesDataStreams)
    val _existingDataStreams: TableInfo = TableInfo.read(connection, "datastreams")
    if (!_infoDataStreams.equals(_existingDataStreams)) {
      return RoomOpenDelegate.ValidationResult(false, """
            |datastreams(si.garratia.praectice.database.data.DataStreamEntity).
            | Expected:
            |""".trimMargin() + _infoDataStreams + """
            |
            | Found:
            |""".trimMargin() + _existingDataStreams)
    }
    val _columnsObservations: MutableMap<String, TableInfo.Column> = LinkedHashMap()
    // id is expected NOT NULL and as the key column, matching "INTEGER PRIMARY KEY AUTOINCREMENT
    // NOT NULL". Removing NOT NULL from the DDL would change what TableInfo.read reports for it.
    _columnsObservations.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, 1))
    _columnsObservations.put("dataSourceUuid", TableInfo.Column("dataSourceUuid", "TEXT", true, 0,
        null, 1))
    _columnsObservations.put("dataStreamId", TableInfo.Column("dataStreamId", "INTEGER", true, 0,
        null, 1))
    _columnsObservations.put("timestamp", TableInfo.Column("timestamp", "INTEGER", false, 0, null,
        1))
    _columnsObservations.put("timestampStr", TableInfo.Column("timestampStr", "TEXT", false, 0,
        null, 1))
    _columnsObservations.put("value", TableInfo.Column("value", "REAL", false, 0, null, 1))
    val _foreignKeysObservations: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
    val _indicesObservations: MutableSet<TableInfo.Index> = mutableSetOf()
    // The column order here is timestamp, dataSourceUuid, dataStreamId, the same as in the CREATE
    // INDEX statement. The same column set in another order is a different index and fails
    // validation.
    _indicesObservations.add(TableInfo.Index("index_observations_timestamp_dataSourceUuid_dataStreamId",
        true, listOf("timestamp", "dataSourceUuid", "dataStreamId"), listOf("ASC", "ASC", "ASC")))
    val _infoObservations: TableInfo = TableInfo("observations", _columnsObservations,
        _foreignKeysObservations, _indicesObservations)
    val _existingObservations: TableInfo = TableInfo.read(connection, "observations")
    if (!_infoObservations.equals(_existingObservations)) {
      return RoomOpenDelegate.ValidationResult(false, """
            |observations(si.garratia.praectice.database.data.ObservationEntity).
            | Expected:
            |""".trimMargin() + _infoObservations + """
            |
            | Found:
            |""".trimMargin() + _existingObservations)
    }
    val _columnsLatestObservations: MutableMap<String, TableInfo.Column> = LinkedHashMap()
    _columnsLatestObservations.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, 1))
    _columnsLatestObservations.put("placeGeoJsonHash", TableInfo.Column("placeGeoJsonHash", "TEXT",
        true, 0, null, 1))
    _columnsLatestObservations.put("altitude", TableInfo.Column("altitude", "REAL", false, 0, null,
        1))
    _columnsLatestObservations.put("dataSourceName", TableInfo.Column("dataSourceName", "TEXT",
        false, 0, null, 1))
    _columnsLatestObservations.put("dataSourceUuid", TableInfo.Column("dataSourceUuid", "TEXT",
        false, 0, null, 1))
    _columnsLatestObservations.put("dataStreamId", TableInfo.Column("dataStreamId", "INTEGER",
        false, 0, null, 1))
    _columnsLatestObservations.put("latitude", TableInfo.Column("latitude", "REAL", false, 0, null,
        1))
    _columnsLatestObservations.put("locationId", TableInfo.Column("locationId", "INTEGER", false, 0,
        null, 1))
    _columnsLatestObservations.put("longitude", TableInfo.Column("longitude", "REAL", false, 0, null,
        1))
    _columnsLatestObservations.put("objectId", TableInfo.Column("objectId", "INTEGER", false, 0,
        null, 1))
    _columnsLatestObservations.put("observationId", TableInfo.Column("observationId", "INTEGER",
        false, 0, null, 1))
    _columnsLatestObservations.put("observedTimestamp", TableInfo.Column("observedTimestamp",
        "INTEGER", false, 0, null, 1))
    _columnsLatestObservations.put("observedValue", TableInfo.Column("observedValue", "REAL", false,
        0, null, 1))
    _columnsLatestObservations.put("propertyId", TableInfo.Column("propertyId", "INTEGER", false, 0,
        null, 1))
    val _foreignKeysLatestObservations: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
    val _indicesLatestObservations: MutableSet<TableInfo.Index> = mutableSetOf()
    // Expects the latest_observations unique index over dataSourceUuid then dataStreamId, both
    // ascending, as created in createAllTables.
    _indicesLatestObservations.add(TableInfo.Index("index_latest_observations_dataSourceUuid_dataStreamId",
        true, listOf("dataSourceUuid", "dataStreamId"), listOf("ASC", "ASC")))
    val _infoLatestObservations: TableInfo = TableInfo("latest_observations",
        _columnsLatestObservations, _foreignKeysLatestObservations, _indicesLatestObservations)
    val _existingLatestObservations: TableInfo = TableInfo.read(connection, "latest_observations")
    if (!_infoLatestObservations.equals(_existingLatestObservations)) {
      return RoomOpenDelegate.ValidationResult(false, """
            |latest_observations(si.garratia.praectice.database.data.LatestObservedEntity).
            | Expected:
            |""".trimMargin() + _infoLatestObservations + """
            |
            | Found:
            |""".trimMargin() + _existingLatestObservations)
    }
    val _columnsFarmStatus: MutableMap<String, TableInfo.Column> = LinkedHashMap()
    _columnsFarmStatus.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, 1))
    _columnsFarmStatus.put("objectId", TableInfo.Column("objectId", "INTEGER", false, 0, null, 1))
    _columnsFarmStatus.put("dataStreamId", TableInfo.Column("dataStreamId", "INTEGER", false, 0,
        null, 1))
    _columnsFarmStatus.put("streamPropertyUnit", TableInfo.Column("streamPropertyUnit", "TEXT",
        false, 0, null, 1))
    _columnsFarmStatus.put("propertyId", TableInfo.Column("propertyId", "INTEGER", false, 0, null,
        1))
    _columnsFarmStatus.put("locationId", TableInfo.Column("locationId", "INTEGER", false, 0, null,
        1))
    _columnsFarmStatus.put("longitude", TableInfo.Column("longitude", "REAL", false, 0, null, 1))
    _columnsFarmStatus.put("latitude", TableInfo.Column("latitude", "REAL", false, 0, null, 1))
    _columnsFarmStatus.put("altitude", TableInfo.Column("altitude", "REAL", false, 0, null, 1))
    _columnsFarmStatus.put("observationId", TableInfo.Column("observationId", "INTEGER", false, 0,
        null, 1))
    _columnsFarmStatus.put("observedTimestamp", TableInfo.Column("observedTimestamp", "INTEGER",
        false, 0, null, 1))
    _columnsFarmStatus.put("observedValue", TableInfo.Column("observedValue", "REAL", false, 0,
        null, 1))
    _columnsFarmStatus.put("streamName", TableInfo.Column("streamName", "TEXT", false, 0, null, 1))
    _columnsFarmStatus.put("streamIdentifier", TableInfo.Column("streamIdentifier", "TEXT", false,
        0, null, 1))
    _columnsFarmStatus.put("propertyName", TableInfo.Column("propertyName", "TEXT", false, 0, null,
        1))
    _columnsFarmStatus.put("dataSourceUuid", TableInfo.Column("dataSourceUuid", "TEXT", false, 0,
        null, 1))
    _columnsFarmStatus.put("dataSourceName", TableInfo.Column("dataSourceName", "TEXT", false, 0,
        null, 1))
    _columnsFarmStatus.put("categories", TableInfo.Column("categories", "TEXT", false, 0, null, 1))
    val _foreignKeysFarmStatus: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
    val _indicesFarmStatus: MutableSet<TableInfo.Index> = mutableSetOf()
    // Same two-column unique index expectation as latest_observations, under the farm_status index
    // name.
    _indicesFarmStatus.add(TableInfo.Index("index_farm_status_dataSourceUuid_dataStreamId", true,
        listOf("dataSourceUuid", "dataStreamId"), listOf("ASC", "ASC")))
    val _infoFarmStatus: TableInfo = TableInfo("farm_status", _columnsFarmStatus,
        _foreignKeysFarmStatus, _indicesFarmStatus)
    val _existingFarmStatus: TableInfo = TableInfo.read(connection, "farm_status")
    if (!_infoFarmStatus.equals(_existingFarmStatus)) {
      return RoomOpenDelegate.ValidationResult(false, """
            |farm_status(si.garratia.praectice.database.data.StatusEntity).
            | Expected:
            |""".trimMargin() + _infoFarmStatus + """
            |
            | Found:
            |""".trimMargin() + _existingFarmStatus)
    }
    val _columnsTasks: MutableMap<String, TableInfo.Column> = LinkedHashMap()
    // taskId is NOT NULL with key position 1, matching "taskId INTEGER NOT NULL" plus PRIMARY
    // KEY(taskId).
    _columnsTasks.put("taskId", TableInfo.Column("taskId", "INTEGER", true, 1, null, 1))
    _columnsTasks.put("taskName", TableInfo.Column("taskName", "TEXT", false, 0, null, 1))
    _columnsTasks.put("taskType", TableInfo.Column("taskType", "TEXT", false, 0, null, 1))
    _columnsTasks.put("taskDescription", TableInfo.Column("taskDescription", "TEXT", true, 0, null,
        1))
    _columnsTasks.put("dateFrom", TableInfo.Column("dateFrom", "INTEGER", true, 0, null, 1))
    _columnsTasks.put("dateTo", TableInfo.Column("dateTo", "INTEGER", true, 0, null, 1))
    _columnsTasks.put("isAllDay", TableInfo.Column("isAllDay", "INTEGER", true, 0, null, 1))
    _columnsTasks.put("amount", TableInfo.Column("amount", "INTEGER", true, 0, null, 1))
    _columnsTasks.put("rangeFrom", TableInfo.Column("rangeFrom", "INTEGER", true, 0, null, 1))
    _columnsTasks.put("rangeTo", TableInfo.Column("rangeTo", "INTEGER", true, 0, null, 1))
    _columnsTasks.put("recursOnDay", TableInfo.Column("recursOnDay", "INTEGER", true, 0, null, 1))
    _columnsTasks.put("recursOnFriday", TableInfo.Column("recursOnFriday", "INTEGER", true, 0, null,
        1))
    _columnsTasks.put("recursOnMonday", TableInfo.Column("recursOnMonday", "INTEGER", true, 0, null,
        1))
    _columnsTasks.put("recursOnMonth", TableInfo.Column("recursOnMonth", "INTEGER", true, 0, null, 1))
    _columnsTasks.put("recursOnSaturday", TableInfo.Column("recursOnSaturday", "INTEGER", true, 0,
        null, 1))
    _columnsTasks.put("recursOnSunday", TableInfo.Column("recursOnSunday", "INTEGER", true, 0, null,
        1))
    _columnsTasks.put("recursOnThursday", TableInfo.Column("recursOnThursday", "INTEGER", true, 0,
        null, 1))
    _columnsTasks.put("recursOnTuesday", TableInfo.Column("recursOnTuesday", "INTEGER", true, 0,
        null, 1))
    _columnsTasks.put("recursOnWednesday", TableInfo.Column("recursOnWednesday", "INTEGER", true, 0,
        null, 1))
    _columnsTasks.put("repetitions", TableInfo.Column("repetitions", "INTEGER", true, 0, null, 1))
    _columnsTasks.put("resolution", TableInfo.Column("resolution", "TEXT", true, 0, null, 1))
    val _foreignKeysTasks: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
    val _indicesTasks: MutableSet<TableInfo.Index> = mutableSetOf()
    val _infoTasks: TableInfo = TableInfo("tasks", _columnsTasks, _foreignKeysTasks, _indicesTasks)
    val _existingTasks: TableInfo = TableInfo.read(connection, "tasks")
    if (!_infoTasks.equals(_existingTasks)) {
      return RoomOpenDelegate.ValidationResult(false, """
            |tasks(si.garratia.praectice.database.data.tasks.TaskEntity).
            | Expected:
            |""".trimMargin() + _infoTasks + """
            |
            | Found:
            |""".trimMargin() + _existingTasks)
    }
    val _columnsTaskCalendar: MutableMap<String, TableInfo.Column> = LinkedHashMap()
    _columnsTaskCalendar.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, 1))
    // dates is a single NOT NULL TEXT column, so whatever collection of dates the entity holds is
    // stored as one string.
    _columnsTaskCalendar.put("dates", TableInfo.Column("dates", "TEXT", true, 0, null, 1))
    _columnsTaskCalendar.put("isAllDay", TableInfo.Column("isAllDay", "INTEGER", true, 0, null, 1))
    _columnsTaskCalendar.put("durationMs", TableInfo.Column("durationMs", "INTEGER", true, 0, null,
        1))
    _columnsTaskCalendar.put("taskDescription", TableInfo.Column("taskDescription", "TEXT", true, 0,
        null, 1))
    _columnsTaskCalendar.put("taskName", TableInfo.Column("taskName", "TEXT", true, 0, null, 1))
    _columnsTaskCalendar.put("taskType", TableInfo.Column("taskType", "TEXT", true, 0, null, 1))
    val _foreignKeysTaskCalendar: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
    val _indicesTaskCalendar: MutableSet<TableInfo.Index> = mutableSetOf()
    val _infoTaskCalendar: TableInfo = TableInfo("task_calendar", _columnsTaskCalendar,
        _foreignKeysTaskCalendar, _indicesTaskCalendar)
    val _existingTaskCalendar: TableInfo = TableInfo.read(connection, "task_calendar")
    if (!_infoTaskCalendar.equals(_existingTaskCalendar)) {
      return RoomOpenDelegate.ValidationResult(false, """
            |task_calendar(si.garratia.praectice.database.data.tasks.calendar.TaskCalendarEntity).
            | Expected:
            |""".trimMargin() + _infoTaskCalendar + """
            |
            | Found:
            |""".trimMargin() + _existingTaskCalendar)
    }
    // Reached only after all twelve tables matched. The null message is used only in this success
    // case.
    return RoomOpenDelegate.ValidationResult(true, null)
  }
}
