/*
 * Runs one of thirteen bodies, twelve numbered tags plus a fallback for any other tag, each
 * casting the captured value and the argument to the types that body expects. The bodies render
 * collection and map elements as text without self-recursion, switch a calendar's display mode,
 * forward to stored callbacks, and act on a list of selected map features for a farm detail view
 * model. A tag paired with the wrong captured value fails at its cast with ClassCastException.
 */
package androidx.room

import androidx.compose.runtime.e0
import org.maplibre.geojson.Feature
import si.garratia.praectice.ui.components.calendar.custom.CalendarHolder
import si.garratia.praectice.ui.components.calendar.custom.DisplayMode
import si.garratia.praectice.ui.components.custom.ColorBandChart
import si.garratia.praectice.ui.navigation.graphs.RootNavGraph
import si.garratia.praectice.utils.Utils
import si.garratia.praectice.viewmodels.home.farm.FarmDetailViewModel
import si.garratia.praectice.viewmodels.home.farm.FarmStateCollector2
import si.garratia.praectice.viewmodels.home.farm.FetchLatestObservationsBlock
import si.garratia.praectice.viewmodels.home.farm.FetchObservationsByPlaceBlock
import si.garratia.praectice.viewmodels.home.farm.LatestObservationsHandler

/**
 * One-argument function shared by several lambdas: [f] selects the body to run and
 * [g] holds the value that body captured.
 */
class n(@JvmField val f: Int, @JvmField val g: Any?) : (Any?) -> Any? {

    /**
     * Tag 4 makes invoke call the wrapped function and return its result, ignoring the argument.
     */
    constructor(initializer: Function0<*>) : this(4, initializer as kotlin.jvm.internal.p)

    override fun invoke(value: Any?): Any? = when (f) {
        0 -> {
            (g as q).g = value as androidx.sqlite.db.a
            Unit
        }
        1 -> {
            (g as com.google.accompanist.permissions.MutablePermissionState).e()
            Unit
        }
        // The identity check stops a collection that contains itself from recursing when printed;
        // such an element renders as "(this Collection)".
        2 -> if (value === g as AbstractCollection<*>) "(this Collection)" else if (value == null) "null" else value.toString()
        3 -> {
            val map = g as AbstractMap<*, *>
            val sb = StringBuilder()
            val entry: Map.Entry<*, *> = value as Map.Entry<*, *>
            val k = entry.key
            // Keys and values get the same identity check, so an entry whose key is the map itself
            // yields "(this Map)=..." instead of recursing.
            sb.append(if (k === map) "(this Map)" else if (k == null) "null" else k.toString())
            sb.append('=')
            val v = entry.value
            sb.append(if (v === map) "(this Map)" else if (v == null) "null" else v.toString())
            sb.toString()
        }
        4 -> (g as Function0<*>).invoke()
        5 -> (g as androidx.compose.runtime.external.kotlinx.collections.immutable.implementations.immutableMap.k).d(value as Int)
        6 -> {
            // The low 32 bits of the packed size hold the height.
            (g as e0).h(((value as androidx.compose.ui.layout.r).U() and 0xffffffffL).toInt())
            Unit
        }
        7 -> {
            (g as (ColorBandChart) -> Any?).invoke(value as ColorBandChart)
            Unit
        }
        8 -> {
            (g as () -> Any?).invoke()
            Unit
        }
        9 -> {
            val holder = g as CalendarHolder
            val displayMode = value as DisplayMode
            val calendarState = holder.state
            val anchorDate = calendarState.anchorDate
            val selectedDate = calendarState.selectedDate
            val selected = selectedDate.value
            // A selected date moves the visible month to that date's year and month before the
            // mode changes.
            if (selected != null) {
                val monthFactory = calendarState.monthFactory
                calendarState.currentMonth.value = monthFactory.createMonth(selected.year, selected.month)
            }
            // With no selection, a leftover anchor date is cleared so it does not carry into the
            // new mode.
            if (selectedDate.value == null && anchorDate.value != null) {
                anchorDate.value = null
            }
            // The mode is written last, after the month and anchor are settled.
            calendarState.displayMode.value = displayMode
            Unit
        }
        10 -> {
            val pair = g as Pair<*, *>
            androidx.compose.ui.semantics.t.d(value as androidx.compose.ui.semantics.k, pair.first as String)
            Unit
        }
        11 -> {
            (g as RootNavGraph).invoke(value as Boolean)
            Unit
        }
        else -> {
            val viewModel = g as FarmDetailViewModel
            val featureList = value as List<*>
            kotlin.collections.n.G("!! sensors selected: $featureList")
            // An empty list changes nothing: no sensor is stored and isSelecting keeps its
            // previous value.
            if (!featureList.isEmpty()) {
                val feature = kotlin.collections.r.r0(featureList) as Feature
                val featureJson = feature.toJson()
                val stringProperty = Utils.getStringProperty("Name", feature)
                // A feature without a Name property is stored under an empty name, paired with its
                // GeoJSON text.
                val str2 = stringProperty ?: ""
                viewModel.selectedSensor.j(null, Pair(str2, featureJson))
                val dataSourceUuid = Utils.getStringProperty("DataSourceUuid", feature)
                val property = feature.getProperty("ObjectId")
                // An ObjectId that cannot be read as an int is logged and treated as missing,
                // which routes control to the place-based fetch below.
                val objectId: Int? = if (property != null) {
                    try {
                        property.asInt
                    } catch (e: Throwable) {
                        androidx.fragment.app.w.k(e, StringBuilder("error: "), "getIntProperty")
                        null
                    }
                } else {
                    null
                }
                // Only when both the data source UUID and the object id are present are the latest
                // observations fetched for that sensor; otherwise observations are fetched using
                // the feature's GeoJSON.
                if (dataSourceUuid != null && objectId != null) {
                    viewModel.launchTask(
                        FetchLatestObservationsBlock(viewModel, dataSourceUuid, objectId, null),
                        LatestObservationsHandler(viewModel, null)
                    )
                } else {
                    viewModel.launchTask(
                        FetchObservationsByPlaceBlock(viewModel, featureJson, null),
                        FarmStateCollector2(viewModel, null)
                    )
                }
                // isSelecting is set to true only after one of the two fetches has been launched.
                viewModel.isSelecting.j(null, true)
            }
            Unit
        }
    }
}
