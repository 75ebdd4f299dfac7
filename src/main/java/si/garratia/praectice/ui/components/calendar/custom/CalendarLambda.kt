/*
 * Picks one of two composable screens by a kind code and casts the captured values to the types
 * that screen needs. Kind 0 shows the date range calendar, choosing between picker and input form
 * by the DisplayMode passed at call time. Any other kind passes everything on to
 * farmDetailsScreen.
 */
package si.garratia.praectice.ui.components.calendar.custom

import androidx.compose.foundation.layout.i0
import androidx.compose.foundation.layout.r
import androidx.compose.runtime.Composable
import org.maplibre.android.maps.MapView
import si.garratia.praectice.ui.data.home.details.farmDetailsScreen
import si.garratia.praectice.viewmodels.home.farm.FarmDetailsState

internal class CalendarLambda(
	private val kind: Int,
	private val calendarState: Any?,
	private val dateFormatter: Any?,
	private val title: Any?,
	private val mapView: Any?,
	private val content: Any?,
) {
	@Composable
	operator fun invoke(p1: Any?) {
		when (kind) {
			// In this branch the field named title holds the selectable-date predicate and mapView
			// holds the colors; a value of any other type throws ClassCastException.
			0 -> {
				calendarState as CalendarHolder
				dateFormatter as DatePattern
				title as (Long) -> Boolean
				mapView as CalendarColors
				content as List<CalendarMonth>
				val displayMode = p1 as DisplayMode
				// A display mode that is neither Picker nor Input draws nothing.
				if (displayMode == DisplayMode.Picker) {
					CalendarComposables.DateRangePickerContent(
						calendarState.state,
						dateFormatter,
						title,
						mapView,
						content,
					)
				} else if (displayMode == DisplayMode.Input) {
					CalendarLayout.DateFieldContent(
						calendarState = calendarState.state,
						dateFormatter = dateFormatter,
						dateValidator = title,
					)
				}
			}
			else -> farmDetailsScreen(
				calendarState as i0,
				dateFormatter as FarmDetailsState,
				title as String,
				mapView as MapView,
				content as @Composable (Any?, Any?) -> Unit,
				p1 as r,
			)
		}
	}
}
