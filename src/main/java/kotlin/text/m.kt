package kotlin.text

import si.garratia.praectice.database.data.DataStreamEntity
import si.garratia.praectice.database.data.FarmEntity
import si.garratia.praectice.database.data.FieldEntity
import si.garratia.praectice.database.data.InfrastructureEntity
import si.garratia.praectice.database.data.IotDeviceEntity
import si.garratia.praectice.database.data.LatestObservedEntity
import si.garratia.praectice.database.data.PondEntity

/**
 * Function object that picks its behaviour by caseIndex and uses the captured value as its input.
 * Cases 0 to 9 each expect one argument type, and any other caseIndex, negatives included, falls
 * to the last branch. p1 is cast with `as`, so passing the wrong argument type for a case throws
 * ClassCastException rather than returning null.
 */
class m(val value: String, val caseIndex: Int) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        // Return type varies by case. Case 0 returns a String. Cases 1, 2, 3, 5 and 7 return one
        // entity or null. Cases 4 and 6 return an ArrayList that may be empty. Every other case
        // returns Unit.
        return when (caseIndex) {
            0 -> {
                // Prefixes non-blank lines with the indent; blank lines shorter than the indent become the indent
                val info = p1 as String
                // With value = "    " (four spaces): "x" becomes "    x", "  " becomes "    ", and
                // "      " (six spaces) is kept as it is. A blank line is never lengthened past
                // the indent, and an empty line becomes the indent.
                if (info.isBlank()) {
                    // Comparing lengths keeps blank lines that are already longer than the indent
                    // exactly as they are.
                    if (info.length < value.length) {
                        value
                    } else {
                        info
                    }
                } else {
                    value + info
                }
            }

            1 -> {
                val `db` = p1 as androidx.sqlite.SQLiteConnection
                // value is bound as a parameter rather than spliced into the SQL text, so quotes
                // or other characters in it cannot change the query.
                val stmt = `db`.prepare("SELECT * FROM farms WHERE userNameHash =?")
                try {
                    // SQLite parameter indexes start at 1, so 1 is the single `?` in the query.
                    stmt.bindText(1, value)
                    val _columnNameIndexMap = okhttp3.internal.platform.l.x(stmt, "userNameHash")
                    val _columnGeoJsonIndexMap = okhttp3.internal.platform.l.x(stmt, "geoJson")
                    val _result: FarmEntity?
                    if (stmt.step()) {
                        val _userNameHash: String
                        _userNameHash = stmt.getText(_columnNameIndexMap)
                        val _geoJson: String
                        _geoJson = stmt.getText(_columnGeoJsonIndexMap)
                        _result = FarmEntity(_userNameHash, _geoJson)
                    } else {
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

            2 -> {
                val `db` = p1 as androidx.sqlite.SQLiteConnection
                // Same shape as the farms lookup but keyed by farmGeoJsonHash. Here value is the
                // farm hash, not a user name hash.
                val stmt = `db`.prepare("SELECT * FROM fields WHERE farmGeoJsonHash =?")
                try {
                    stmt.bindText(1, value)
                    val _columnNameIndexMap = okhttp3.internal.platform.l.x(stmt, "farmGeoJsonHash")
                    val _columnGeoJsonIndexMap = okhttp3.internal.platform.l.x(stmt, "geoJson")
                    val _result: FieldEntity?
                    if (stmt.step()) {
                        val _farmGeoJsonHash: String
                        _farmGeoJsonHash = stmt.getText(_columnNameIndexMap)
                        val _geoJson: String
                        _geoJson = stmt.getText(_columnGeoJsonIndexMap)
                        _result = FieldEntity(_farmGeoJsonHash, _geoJson)
                    } else {
                        _result = null
                    }
                    _result
                } finally {
                    stmt.close()
                }
            }

            3 -> {
                val `db` = p1 as androidx.sqlite.SQLiteConnection
                // Single-row lookup like the fields case. Any extra matching rows are skipped.
                val stmt = `db`.prepare("SELECT * FROM infrastructure WHERE farmGeoJsonHash = ?")
                try {
                    stmt.bindText(1, value)
                    val _columnNameIndexMap = okhttp3.internal.platform.l.x(stmt, "farmGeoJsonHash")
                    val _columnGeoJsonIndexMap = okhttp3.internal.platform.l.x(stmt, "geoJson")
                    val _result: InfrastructureEntity?
                    if (stmt.step()) {
                        val _farmGeoJsonHash: String
                        _farmGeoJsonHash = stmt.getText(_columnNameIndexMap)
                        val _geoJson: String
                        _geoJson = stmt.getText(_columnGeoJsonIndexMap)
                        _result = InfrastructureEntity(_farmGeoJsonHash, _geoJson)
                    } else {
                        _result = null
                    }
                    _result
                } finally {
                    stmt.close()
                }
            }

            4 -> {
                val `db` = p1 as androidx.sqlite.SQLiteConnection
                // Unlike the geoJson lookups, this collects every matching row.
                val stmt = `db`.prepare("SELECT * FROM datastreams WHERE placeGeoJsonHash = ?")
                try {
                    stmt.bindText(1, value)
                    val _columnNameIndexMap =
                        okhttp3.internal.platform.l.x(stmt, "dataStreamId")
                    val _columnNameIndexMap_ =
                        okhttp3.internal.platform.l.x(stmt, "placeGeoJsonHash")
                    val _columnNameIndexMap_2 =
                        okhttp3.internal.platform.l.x(stmt, "dataSourceName")
                    val _columnNameIndexMap_3 =
                        okhttp3.internal.platform.l.x(stmt, "dataSourceUuid")
                    val _columnNameIndexMap_4 =
                        okhttp3.internal.platform.l.x(stmt, "dateTimeFrom")
                    val _columnNameIndexMap_5 = okhttp3.internal.platform.l.x(stmt, "dateTimeTo")
                    val _columnNameIndexMap_6 =
                        okhttp3.internal.platform.l.x(stmt, "inserted")
                    val _columnNameIndexMap_7 = okhttp3.internal.platform.l.x(stmt, "objectId")
                    val _columnNameIndexMap_8 =
                        okhttp3.internal.platform.l.x(stmt, "propertyId")
                    val _columnNameIndexMap_9 =
                        okhttp3.internal.platform.l.x(stmt, "propertyName")
                    val _columnNameIndexMap_10 =
                        okhttp3.internal.platform.l.x(stmt, "streamDescription")
                    val _columnNameIndexMap_11 =
                        okhttp3.internal.platform.l.x(stmt, "streamIdentifier")
                    val _columnNameIndexMap_12 =
                        okhttp3.internal.platform.l.x(stmt, "streamMetadata")
                    val _columnNameIndexMap_13 =
                        okhttp3.internal.platform.l.x(stmt, "streamName")
                    val _columnNameIndexMap_14 =
                        okhttp3.internal.platform.l.x(stmt, "streamObservationType")
                    val _columnNameIndexMap_15 =
                        okhttp3.internal.platform.l.x(stmt, "streamPropertyUnit")
                    val _columnNameIndexMap_16 =
                        okhttp3.internal.platform.l.x(stmt, "streamSource")
                    val _columnNameIndexMap_17 =
                        okhttp3.internal.platform.l.x(stmt, "dateTimeFromTimestamp")
                    val _columnNameIndexMap_18 =
                        okhttp3.internal.platform.l.x(stmt, "dateTimeToTimestamp")
                    val _columnNameIndexMap_19 =
                        okhttp3.internal.platform.l.x(stmt, "insertedTimestamp")
                    val _columnNameIndexMap_20 =
                        okhttp3.internal.platform.l.x(stmt, "updatedTimestamp")
                    // An empty list, not null, means no data stream matches value.
                    val _result = ArrayList<DataStreamEntity>()
                    // Each step() moves to the next row. The loop ends when step() returns false,
                    // and the statement is still closed by the finally block.
                    while (stmt.step()) {
                        val _datastreamId: Long?
                        if (stmt.isNull(_columnNameIndexMap)) {
                            _datastreamId = null
                        } else {
                            _datastreamId = stmt.getLong(_columnNameIndexMap)
                        }
                        val _placeGeoJsonHash: String
                        _placeGeoJsonHash = stmt.getText(_columnNameIndexMap_)
                        val _dataSourceName: String?
                        if (stmt.isNull(_columnNameIndexMap_2)) {
                            _dataSourceName = null
                        } else {
                            _dataSourceName = stmt.getText(_columnNameIndexMap_2)
                        }
                        val _dataSourceUuid: String?
                        if (stmt.isNull(_columnNameIndexMap_3)) {
                            _dataSourceUuid = null
                        } else {
                            _dataSourceUuid = stmt.getText(_columnNameIndexMap_3)
                        }
                        val _dateTimeFrom: String?
                        if (stmt.isNull(_columnNameIndexMap_4)) {
                            _dateTimeFrom = null
                        } else {
                            _dateTimeFrom = stmt.getText(_columnNameIndexMap_4)
                        }
                        val _dateTimeTo: String?
                        if (stmt.isNull(_columnNameIndexMap_5)) {
                            _dateTimeTo = null
                        } else {
                            _dateTimeTo = stmt.getText(_columnNameIndexMap_5)
                        }
                        val _inserted: String?
                        if (stmt.isNull(_columnNameIndexMap_6)) {
                            _inserted = null
                        } else {
                            _inserted = stmt.getText(_columnNameIndexMap_6)
                        }
                        val _objectId: Long?
                        if (stmt.isNull(_columnNameIndexMap_7)) {
                            _objectId = null
                        } else {
                            _objectId = stmt.getLong(_columnNameIndexMap_7)
                        }
                        val _propertyId: Long?
                        if (stmt.isNull(_columnNameIndexMap_8)) {
                            _propertyId = null
                        } else {
                            _propertyId = stmt.getLong(_columnNameIndexMap_8)
                        }
                        val _propertyName: String?
                        if (stmt.isNull(_columnNameIndexMap_9)) {
                            _propertyName = null
                        } else {
                            _propertyName = stmt.getText(_columnNameIndexMap_9)
                        }
                        val _streamDescription: String?
                        if (stmt.isNull(_columnNameIndexMap_10)) {
                            _streamDescription = null
                        } else {
                            _streamDescription = stmt.getText(_columnNameIndexMap_10)
                        }
                        val _streamIdentifier: String?
                        if (stmt.isNull(_columnNameIndexMap_11)) {
                            _streamIdentifier = null
                        } else {
                            _streamIdentifier = stmt.getText(_columnNameIndexMap_11)
                        }
                        val _streamMetadata: String?
                        if (stmt.isNull(_columnNameIndexMap_12)) {
                            _streamMetadata = null
                        } else {
                            _streamMetadata = stmt.getText(_columnNameIndexMap_12)
                        }
                        val _streamName: String?
                        if (stmt.isNull(_columnNameIndexMap_13)) {
                            _streamName = null
                        } else {
                            _streamName = stmt.getText(_columnNameIndexMap_13)
                        }
                        val _streamObservationType: String?
                        if (stmt.isNull(_columnNameIndexMap_14)) {
                            _streamObservationType = null
                        } else {
                            _streamObservationType = stmt.getText(_columnNameIndexMap_14)
                        }
                        val _streamPropertyUnit: String?
                        if (stmt.isNull(_columnNameIndexMap_15)) {
                            _streamPropertyUnit = null
                        } else {
                            _streamPropertyUnit = stmt.getText(_columnNameIndexMap_15)
                        }
                        val _streamSource: String?
                        if (stmt.isNull(_columnNameIndexMap_16)) {
                            _streamSource = null
                        } else {
                            _streamSource = stmt.getText(_columnNameIndexMap_16)
                        }
                        // These four timestamps are read with no isNull check and are held as
                        // non-null Long, unlike the nullable columns above.
                        val _dateTimeFromTimestamp: Long
                        _dateTimeFromTimestamp = stmt.getLong(_columnNameIndexMap_17)
                        val _dateTimeToTimestamp: Long
                        _dateTimeToTimestamp = stmt.getLong(_columnNameIndexMap_18)
                        val _insertedTimestamp: Long
                        _insertedTimestamp = stmt.getLong(_columnNameIndexMap_19)
                        val _updatedTimestamp: Long
                        _updatedTimestamp = stmt.getLong(_columnNameIndexMap_20)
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
                    _result
                } finally {
                    stmt.close()
                }
            }

            5 -> {
                val `db` = p1 as androidx.sqlite.SQLiteConnection
                val stmt = `db`.prepare("SELECT * FROM iot_devices WHERE farmGeoJsonHash = ?")
                try {
                    stmt.bindText(1, value)
                    val _columnNameIndexMap = okhttp3.internal.platform.l.x(stmt, "farmGeoJsonHash")
                    val _columnGeoJsonIndexMap = okhttp3.internal.platform.l.x(stmt, "geoJson")
                    val _result: IotDeviceEntity?
                    if (stmt.step()) {
                        val _farmGeoJsonHash: String
                        _farmGeoJsonHash = stmt.getText(_columnNameIndexMap)
                        val _geoJson: String
                        _geoJson = stmt.getText(_columnGeoJsonIndexMap)
                        _result = IotDeviceEntity(_farmGeoJsonHash, _geoJson)
                    } else {
                        _result = null
                    }
                    _result
                } finally {
                    stmt.close()
                }
            }

            6 -> {
                val `db` = p1 as androidx.sqlite.SQLiteConnection
                // Collects all rows for the place hash in value. The list is empty when none
                // match.
                val stmt = `db`.prepare("SELECT * FROM latest_observations WHERE placeGeoJsonHash = ?")
                try {
                    stmt.bindText(1, value)
                    val _columnNameIndexMap = okhttp3.internal.platform.l.x(stmt, "id")
                    val _columnNameIndexMap_ =
                        okhttp3.internal.platform.l.x(stmt, "placeGeoJsonHash")
                    val _columnNameIndexMap_2 = okhttp3.internal.platform.l.x(stmt, "altitude")
                    val _columnNameIndexMap_3 =
                        okhttp3.internal.platform.l.x(stmt, "dataSourceName")
                    val _columnNameIndexMap_4 =
                        okhttp3.internal.platform.l.x(stmt, "dataSourceUuid")
                    val _columnNameIndexMap_5 =
                        okhttp3.internal.platform.l.x(stmt, "dataStreamId")
                    val _columnNameIndexMap_6 = okhttp3.internal.platform.l.x(stmt, "latitude")
                    val _columnNameIndexMap_7 = okhttp3.internal.platform.l.x(stmt, "locationId")
                    val _columnNameIndexMap_8 = okhttp3.internal.platform.l.x(stmt, "longitude")
                    val _columnNameIndexMap_9 = okhttp3.internal.platform.l.x(stmt, "objectId")
                    val _columnNameIndexMap_10 =
                        okhttp3.internal.platform.l.x(stmt, "observationId")
                    val _columnNameIndexMap_11 =
                        okhttp3.internal.platform.l.x(stmt, "observedTimestamp")
                    val _columnNameIndexMap_12 =
                        okhttp3.internal.platform.l.x(stmt, "observedValue")
                    val _columnNameIndexMap_13 =
                        okhttp3.internal.platform.l.x(stmt, "propertyId")
                    val _result = ArrayList<LatestObservedEntity>()
                    while (stmt.step()) {
                        // id is the only numeric column read without a null check. Every other
                        // numeric column in this row may be null.
                        val _id: Long
                        _id = stmt.getLong(_columnNameIndexMap)
                        val _placeGeoJsonHash: String
                        _placeGeoJsonHash = stmt.getText(_columnNameIndexMap_)
                        // Coordinates and the observed value are read with getDouble, while ids
                        // and the timestamp are read with getLong. Swapping the getter would
                        // truncate or reinterpret the stored number.
                        val _altitude: Double?
                        if (stmt.isNull(_columnNameIndexMap_2)) {
                            _altitude = null
                        } else {
                            _altitude = stmt.getDouble(_columnNameIndexMap_2)
                        }
                        val _dataSourceName: String?
                        if (stmt.isNull(_columnNameIndexMap_3)) {
                            _dataSourceName = null
                        } else {
                            _dataSourceName = stmt.getText(_columnNameIndexMap_3)
                        }
                        val _dataSourceUuid: String?
                        if (stmt.isNull(_columnNameIndexMap_4)) {
                            _dataSourceUuid = null
                        } else {
                            _dataSourceUuid = stmt.getText(_columnNameIndexMap_4)
                        }
                        val _dataStreamId: Long?
                        if (stmt.isNull(_columnNameIndexMap_5)) {
                            _dataStreamId = null
                        } else {
                            _dataStreamId = stmt.getLong(_columnNameIndexMap_5)
                        }
                        val _latitude: Double?
                        if (stmt.isNull(_columnNameIndexMap_6)) {
                            _latitude = null
                        } else {
                            _latitude = stmt.getDouble(_columnNameIndexMap_6)
                        }
                        val _locationId: Long?
                        if (stmt.isNull(_columnNameIndexMap_7)) {
                            _locationId = null
                        } else {
                            _locationId = stmt.getLong(_columnNameIndexMap_7)
                        }
                        val _longitude: Double?
                        if (stmt.isNull(_columnNameIndexMap_8)) {
                            _longitude = null
                        } else {
                            _longitude = stmt.getDouble(_columnNameIndexMap_8)
                        }
                        val _objectId: Long?
                        if (stmt.isNull(_columnNameIndexMap_9)) {
                            _objectId = null
                        } else {
                            _objectId = stmt.getLong(_columnNameIndexMap_9)
                        }
                        val _observationId: Long?
                        if (stmt.isNull(_columnNameIndexMap_10)) {
                            _observationId = null
                        } else {
                            _observationId = stmt.getLong(_columnNameIndexMap_10)
                        }
                        val _observedTimestamp: Long?
                        if (stmt.isNull(_columnNameIndexMap_11)) {
                            _observedTimestamp = null
                        } else {
                            _observedTimestamp = stmt.getLong(_columnNameIndexMap_11)
                        }
                        val _observedValue: Double?
                        if (stmt.isNull(_columnNameIndexMap_12)) {
                            _observedValue = null
                        } else {
                            _observedValue = stmt.getDouble(_columnNameIndexMap_12)
                        }
                        val _propertyId: Long?
                        if (stmt.isNull(_columnNameIndexMap_13)) {
                            _propertyId = null
                        } else {
                            _propertyId = stmt.getLong(_columnNameIndexMap_13)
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
                    stmt.close()
                }
            }

            7 -> {
                val `db` = p1 as androidx.sqlite.SQLiteConnection
                // Single-row lookup like the fields case, returning null when no pond matches.
                val stmt = `db`.prepare("SELECT * FROM ponds WHERE farmGeoJsonHash =?")
                try {
                    stmt.bindText(1, value)
                    val _columnNameIndexMap = okhttp3.internal.platform.l.x(stmt, "farmGeoJsonHash")
                    val _columnGeoJsonIndexMap = okhttp3.internal.platform.l.x(stmt, "geoJson")
                    val _result: PondEntity?
                    if (stmt.step()) {
                        val _farmGeoJsonHash: String
                        _farmGeoJsonHash = stmt.getText(_columnNameIndexMap)
                        val _geoJson: String
                        _geoJson = stmt.getText(_columnGeoJsonIndexMap)
                        _result = PondEntity(_farmGeoJsonHash, _geoJson)
                    } else {
                        _result = null
                    }
                    _result
                } finally {
                    stmt.close()
                }
            }

            8 -> {
                // Cases 8 and 9 differ only in the headline name inside the literal. value is
                // interpolated after the comma.
                val property = p1 as androidx.compose.ui.semantics.k
                androidx.compose.ui.semantics.t.d(property, "getString(string = Strings.DateRangePickerEndHeadline), $value")
                Unit
            }

            9 -> {
                val property = p1 as androidx.compose.ui.semantics.k
                androidx.compose.ui.semantics.t.d(property, "getString(string = Strings.DateRangePickerStartHeadline), $value")
                Unit
            }

            else -> {
                // Reached for caseIndex 10 and for every value outside 0 to 9, so an unexpected
                // index still expects this argument type.
                val property = p1 as androidx.compose.ui.semantics.k
                androidx.compose.ui.semantics.t.h(
                    property,
                    androidx.compose.ui.text.h(value)
                )
                // This runs after the call above, on the same property.
                androidx.compose.ui.semantics.t.f(property, 0)
                Unit
            }
        }
    }
}
