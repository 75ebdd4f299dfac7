package androidx.room

import android.content.Context
import android.widget.LinearLayout
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import okhttp3.internal.platform.l
import org.maplibre.android.maps.MapView
import retrofit2.O
import si.garratia.praectice.database.data.StatusEntity
import si.garratia.praectice.database.data.tasks.EventData
import si.garratia.praectice.database.data.tasks.RecurrenceData
import si.garratia.praectice.database.data.tasks.TaskEntity
import si.garratia.praectice.network.data.UserInfoRespData
import si.garratia.praectice.network.data.indicators.FindRangeRespData
import si.garratia.praectice.network.data.indicators.toUiData
import si.garratia.praectice.network.data.quiestionnaire.QuestionnaireInfoRespData
import si.garratia.praectice.network.data.quiestionnaire.QuestionnaireInstanceRespData
import si.garratia.praectice.network.data.quiestionnaire.QuestionnaireRespData
import si.garratia.praectice.network.data.quiestionnaire.toUiData
import si.garratia.praectice.network.data.tasks.calendar.TaskCalendarRespData
import si.garratia.praectice.network.data.tasks.calendar.toUiData
import si.garratia.praectice.ui.components.custom.ColorBandChart

/**
 * Single-argument function whose behaviour is selected by [f].
 */
public class r(@JvmField public val f: Int) : (Any?) -> Any? {

    /**
     * owner is not stored; an instance built this way always has f = 0.
     */
    public constructor(owner: t) : this(0)

    /**
     * Each branch first casts value to the type it expects, so an argument of another type throws
     * ClassCastException before any work is done.
     */
    public override fun invoke(`value`: Any?): Any? {
        return when (f) {
            0 -> {
                `value` as b
                throw NotImplementedError()
            }
            1 -> {
                var _result = `value`
                _result as SQLiteStatement
                // Returns whether step produced a row; a statement that yields no rows gives
                // false.
                _result.step()
            }
            2 -> {
                var _result = `value`
                _result as SQLiteStatement
                // Collects column 0 of every row; duplicates collapse, an empty result gives an
                // empty set, and toInt keeps only the low 32 bits, so 4294967297 becomes 1.
                buildSet { while (_result.step()) { val _item = _result.getLong(0).toInt()
                    add(_item) } }
            }
            3 -> {
                // Only checks the argument type; the map itself is not read.
                `value` as Map<*, *>
                Unit
            }
            4 -> {
                `value` as Boolean
                Unit
            }
            5 -> {
                var _result = `value`
                _result as Sequence<*>
                // Sequences can be lazy, so no element is computed until the returned iterator is
                // advanced.
                _result.iterator()
            }
            6 -> {
                var _result = `value`
                _result
            }
            7 -> {
                var _result = `value`
                // True only for null; an empty string or zero still gives false.
                _result == null
            }
            8 -> {
                var _result = `value`
                _result as SQLiteConnection
                // SELECT * returns columns in table order, so each position is looked up by name
                // below instead of assuming a fixed index.
                val _stmt = _result.prepare("SELECT * FROM farm_status")
                try {
                    val _columnIndexOfId = l.x(_stmt, "id")
                    val _columnIndexOfObjectId = l.x(_stmt, "objectId")
                    val _columnIndexOfDataStreamId = l.x(_stmt, "dataStreamId")
                    val _columnIndexOfStreamPropertyUnit = l.x(_stmt, "streamPropertyUnit")
                    val _columnIndexOfPropertyId = l.x(_stmt, "propertyId")
                    val _columnIndexOfLocationId = l.x(_stmt, "locationId")
                    val _columnIndexOfLongitude = l.x(_stmt, "longitude")
                    val _columnIndexOfLatitude = l.x(_stmt, "latitude")
                    val _columnIndexOfAltitude = l.x(_stmt, "altitude")
                    val _columnIndexOfObservationId = l.x(_stmt, "observationId")
                    val _columnIndexOfObservedTimestamp = l.x(_stmt, "observedTimestamp")
                    val _columnIndexOfObservedValue = l.x(_stmt, "observedValue")
                    val _columnIndexOfStreamName = l.x(_stmt, "streamName")
                    val _columnIndexOfStreamIdentifier = l.x(_stmt, "streamIdentifier")
                    val _columnIndexOfPropertyName = l.x(_stmt, "propertyName")
                    val _columnIndexOfDataSourceUuid = l.x(_stmt, "dataSourceUuid")
                    val _columnIndexOfDataSourceName = l.x(_stmt, "dataSourceName")
                    val _columnIndexOfCategories = l.x(_stmt, "categories")
                    // An empty table yields an empty list, never null.
                    val _list = mutableListOf<StatusEntity>()
                    while (_stmt.step()) {
                        val _item: StatusEntity
                        val _tmpId: Long
                        // id is read without an isNull check; every other column is checked first
                        // so SQL NULL becomes Kotlin null instead of whatever getLong or getText
                        // returns for NULL.
                        _tmpId = _stmt.getLong(_columnIndexOfId)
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
                    _list
                } finally {
                    // The finally block closes the statement even when a read or a constructor
                    // throws, so a failed query does not leave it open.
                    _stmt.close()
                }
            }
            9 -> {
                var _result = `value`
                _result as SQLiteConnection
                // Same pattern as the farm_status query: look up positions once, then map each
                // row.
                val _stmt = _result.prepare("SELECT * FROM tasks")
                try {
                    val _columnIndexOfTaskId = l.x(_stmt, "taskId")
                    val _columnIndexOfTaskName = l.x(_stmt, "taskName")
                    val _columnIndexOfTaskType = l.x(_stmt, "taskType")
                    val _columnIndexOfTaskDescription = l.x(_stmt, "taskDescription")
                    val _columnIndexOfDateFrom = l.x(_stmt, "dateFrom")
                    val _columnIndexOfDateTo = l.x(_stmt, "dateTo")
                    val _columnIndexOfIsAllDay = l.x(_stmt, "isAllDay")
                    val _columnIndexOfAmount = l.x(_stmt, "amount")
                    val _columnIndexOfRangeFrom = l.x(_stmt, "rangeFrom")
                    val _columnIndexOfRangeTo = l.x(_stmt, "rangeTo")
                    val _columnIndexOfRecursOnDay = l.x(_stmt, "recursOnDay")
                    val _columnIndexOfRecursOnFriday = l.x(_stmt, "recursOnFriday")
                    val _columnIndexOfRecursOnMonday = l.x(_stmt, "recursOnMonday")
                    val _columnIndexOfRecursOnMonth = l.x(_stmt, "recursOnMonth")
                    val _columnIndexOfRecursOnSaturday = l.x(_stmt, "recursOnSaturday")
                    val _columnIndexOfRecursOnSunday = l.x(_stmt, "recursOnSunday")
                    val _columnIndexOfRecursOnThursday = l.x(_stmt, "recursOnThursday")
                    val _columnIndexOfRecursOnTuesday = l.x(_stmt, "recursOnTuesday")
                    val _columnIndexOfRecursOnWednesday = l.x(_stmt, "recursOnWednesday")
                    val _columnIndexOfRepetitions = l.x(_stmt, "repetitions")
                    val _columnIndexOfResolution = l.x(_stmt, "resolution")
                    val _list = mutableListOf<TaskEntity>()
                    while (_stmt.step()) {
                        val _item: TaskEntity
                        val _tmpTaskId: Int
                        // taskId is stored as a 64-bit integer and narrowed to Int, keeping only
                        // the low 32 bits.
                        _tmpTaskId = _stmt.getLong(_columnIndexOfTaskId).toInt()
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
                        val _tmpEvent: EventData
                        val _tmpDateFrom: Long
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
                        val _tmpRecurrence: RecurrenceData
                        val _tmpAmount: Int
                        _tmpAmount = _stmt.getLong(_columnIndexOfAmount).toInt()
                        val _tmpRangeFrom: Long
                        _tmpRangeFrom = _stmt.getLong(_columnIndexOfRangeFrom)
                        val _tmpRangeTo: Long
                        _tmpRangeTo = _stmt.getLong(_columnIndexOfRangeTo)
                        val _tmpRecursOnDay: Int
                        _tmpRecursOnDay = _stmt.getLong(_columnIndexOfRecursOnDay).toInt()
                        val _tmpRecursOnFriday: Boolean
                        val _tmp_1: Int
                        _tmp_1 = _stmt.getLong(_columnIndexOfRecursOnFriday).toInt()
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
                        _list.add(_item)  }
                    _list
                } finally {
                    _stmt.close()
                }
            }
            10 -> {
                var _result = `value`
                _result as O<*>
                (_result.b as FindRangeRespData?)?.toUiData()}
            11 -> {
                var _result = `value`
                _result as O<*>
                // b is returned as is, with no cast and no mapping.
                _result.b}
            12 -> {
                var _result = `value`
                _result as O<*>
                _result.a.g()}
            13 -> {
                var _result = `value`
                _result as O<*>
                // The cast allows null but throws if b holds another type.
                _result.b as UserInfoRespData?}
            14 -> {
                var _result = `value`
                _result as O<*>
                (_result.b as QuestionnaireInstanceRespData?)?.toUiData()}
            15 -> {
                var _result = `value`
                _result as O<*>
                _result.a.g()}
            16 -> {
                var _result = `value`
                _result as O<*>
                (_result.b as QuestionnaireRespData?)?.toUiData()}
            17 -> {
                var _result = `value`
                _result as O<*>
                (_result.b as List<QuestionnaireInstanceRespData>?)?.map{it.toUiData()}}
            18 -> {
                var _result = `value`
                _result as O<*>
                (_result.b as List<QuestionnaireInfoRespData>?)?.map{it.toUiData()}}
            19 -> {
                var _result = `value`
                _result as O<*>
                // The cast allows null but throws ClassCastException if b holds a non-String
                // value.
                _result.b as String?}
            20 -> {
                var _result = `value`
                _result as O<*>
                _result.a.g()}
            21 -> {
                var _result = `value`
                _result as O<*>
                _result.a.g()}
            22 -> {
                var _result = `value`
                _result as O<*>
                // Only the outer type is checked; the elements are returned unconverted.
                _result.b as List<*>?}
            23 -> {
                var _result = `value`
                _result as O<*>
                (_result.b as List<TaskCalendarRespData>?)?.map{it.toUiData()}}
            24 -> {
                var _result = `value`
                _result as Context
                // The chart fills its parent in both directions and is returned fully configured
                // from this one expression.
                ColorBandChart(_result).apply{layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT)
                        this.description.a = false
                        this.legend.a = false
                        this.setMaxVisibleValueCount(10000000)
                        }}
            25 -> {
                // Cast-only branch; the map view is not changed.
                `value` as MapView
                Unit
            }
            26 -> {
                `value` as MapView
                Unit
            }
            27 -> {
                // Cast-only branch; no semantics are set on the receiver.
                `value` as SemanticsPropertyReceiver
                Unit
            }
            28 -> {
                `value` as SemanticsPropertyReceiver
                Unit
            }
            else -> {
                // Every f not matched above, including negative values and values above 28, ends
                // up in this branch.
                var _result = `value`
                _result as SemanticsPropertyReceiver
                androidx.compose.ui.semantics.t.j(_result, androidx.compose.ui.semantics.i(androidx.lifecycle.compose.d(10), androidx.lifecycle.compose.d(10)))
                Unit
            }
        }
    }
}
