/*
 * Maps one argument to a result chosen by f: stepping a SQLite statement, collecting its first
 * column into an Int set, extracting or converting the b payload of an O, building a full-size
 * ColorBandChart from a Context, or applying semantics. Several branches only type-check through a
 * cast and return Unit. Each cast of the argument throws when the value is null or of another
 * type.
 */
package androidx.room

import android.content.Context
import android.widget.LinearLayout
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.sqlite.SQLiteStatement
import org.maplibre.android.maps.MapView
import retrofit2.O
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
     * The owner argument is not kept, so instances built this way always have f equal to 0.
     */
    public constructor(owner: t) : this(0)

    /**
     * Values of f without their own branch, such as 8, 9 or a negative number, fall through to the
     * else branch and need a SemanticsPropertyReceiver argument.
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
                // Returns the Boolean from step, which is true while a row is available.
                _result.step()
            }
            2 -> {
                var _result = `value`
                _result as SQLiteStatement
                // Reads column 0 of every remaining row as a Long truncated to Int. Rows 3, 3, 5
                // give {3, 5}, no rows give an empty set, and 4294967297 becomes 1.
                buildSet { while (_result.step()) { val _item = _result.getLong(0).toInt()
                    add(_item) } }
            }
            3 -> {
                // This is a type check only: null or another type throws, and anything else yields
                // Unit.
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
                _result.iterator()
            }
            6 -> {
                var _result = `value`
                _result
            }
            7 -> {
                var _result = `value`
                // Returns true only for a null argument, so unlike the casting branches it accepts
                // any value.
                _result == null
            }
            10 -> {
                var _result = `value`
                _result as O<*>
                (_result.b as FindRangeRespData?)?.toUiData()}
            11 -> {
                var _result = `value`
                _result as O<*>
                _result.b}
            12 -> {
                var _result = `value`
                _result as O<*>
                // Branches 12, 15, 20 and 21 all return the result of g() on the O's a field.
                _result.a.g()}
            13 -> {
                var _result = `value`
                _result as O<*>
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
                _result.b as List<*>?}
            23 -> {
                var _result = `value`
                _result as O<*>
                (_result.b as List<TaskCalendarRespData>?)?.map{it.toUiData()}}
            24 -> {
                var _result = `value`
                _result as Context
                // The chart fills its parent in width and height, and the a flags of its
                // description and legend are set to false.
                ColorBandChart(_result).apply{layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT)
                        this.description.a = false
                        this.legend.a = false
                        this.setMaxVisibleValueCount(10000000)
                        }}
            25 -> {
                // Branches 25 and 26 only check for a MapView, as 27 and 28 do for a
                // SemanticsPropertyReceiver.
                `value` as MapView
                Unit
            }
            26 -> {
                `value` as MapView
                Unit
            }
            27 -> {
                `value` as SemanticsPropertyReceiver
                Unit
            }
            28 -> {
                `value` as SemanticsPropertyReceiver
                Unit
            }
            else -> {
                var _result = `value`
                _result as SemanticsPropertyReceiver
                // Passes the receiver and an i built from two d(10) values to t.j, then yields
                // Unit.
                androidx.compose.ui.semantics.t.j(_result, androidx.compose.ui.semantics.i(androidx.lifecycle.compose.d(10), androidx.lifecycle.compose.d(10)))
                Unit
            }
        }
    }
}
