/*
 * Holds several small one-argument callbacks behind a kind code; each branch casts its argument to
 * the type it expects and returns that branch's result. Kind 2 rebuilds the calendar holder from a
 * saved list and hands the decoding to kind 5.
 */
package si.garratia.praectice.ui.components.calendar.custom

import androidx.compose.runtime.saveable.listSaver
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.heading
import si.garratia.praectice.ui.data.home.details.FarmCommonUiData
import si.garratia.praectice.ui.data.home.details.fieldDetailsKey
import si.garratia.praectice.ui.data.home.details.otherDetailsKey
import si.garratia.praectice.ui.data.home.details.pondKey
import si.garratia.praectice.ui.data.home.iot.IotDataStreamUiData

internal class SelectorFunction(
	private val kind: Int,
) : Function1<Any?, Any?> {
	override fun invoke(
		it: Any?,
	): Any? {
		return when (kind) {
			0 -> {
				// Every date is accepted, whatever its value.
				it as Long
				true
			}

			1 -> {
				val semantics = it as SemanticsPropertyReceiver
				semantics.heading()
				Unit
			}

			// A null argument, or a list that restores to null, throws NullPointerException.
			2 -> {
				// Restores the holder from the saved list of the calendar state
				val calendarState =
					listSaver<CalendarState, Any?>(
						save = { state ->
							listOf(
								state.startDay?.utcTimeMillis,
								state.endDay?.utcTimeMillis,
								state.displayedMonthMillis,
								state.yearRange.first,
								state.yearRange.last,
								state.displayMode.value,
							)
						},
						restore = { value -> SelectorFunction(5).invoke(value) as CalendarState? },
					).restore(it!!)!!
				CalendarHolder(calendarState)
			}

			3 -> {
				// Unlike kinds 1 and 4, this branch sets no semantics property.
				it as SemanticsPropertyReceiver
				Unit
			}

			4 -> {
				val semantics = it as SemanticsPropertyReceiver
				semantics.heading()
				Unit
			}

			5 -> {
				val list = it as List<*>
				// The list must hold six entries in the save order: start day, end day, displayed
				// month, first year, last year, display mode value.
				CalendarState(
					list[0] as Long?,
					list[1] as Long?,
					list[2] as Long?,
					IntRange(list[3] as Int, list[4] as Int),
					DisplayMode(list[5] as Int),
				)
			}

			6 -> pondKey(it as FarmCommonUiData)
			7 -> otherDetailsKey(it as FarmCommonUiData)
			8 -> fieldDetailsKey(it as FarmCommonUiData)
			9 -> {
				val data = it as IotDataStreamUiData
				data.dataStreamId
			}

			else -> Unit
		}
	}
}
