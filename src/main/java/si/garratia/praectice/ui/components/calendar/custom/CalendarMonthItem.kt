/*
 * Draws one entry of the scrolling months list: a month and year heading formatted for the locale,
 * followed by that month's day grid. The list index picks the month by counting whole months
 * forward from the first month in dateRange, so each item's month is worked out when the item is
 * drawn. The heading carries accessibility actions that scroll the shared list.
 */
package si.garratia.praectice.ui.components.calendar.custom

import android.text.format.DateFormat
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.customActions
import androidx.compose.ui.semantics.semantics
import kotlinx.coroutines.CoroutineScope
import java.util.Calendar

/**
 * A single month of the months list: its subhead followed by the month grid.
 */
internal class CalendarMonthItem(
	private val calendarState: CalendarState,
	private val dateRange: CalendarMonth,
	private val dateFormatter: DatePattern,
	private val listState: LazyListState,
	private val scope: CoroutineScope,
	private val selectionState: CalendarColors,
	private val onDateSelected: (Long) -> Unit,
	private val dayColors: CalendarDate,
	private val isDateSelectable: (Long) -> Boolean,
	private val months: List<CalendarMonth>,
) {
	@Composable
	fun Content(
		itemScope: LazyItemScope,
		index: Int,
	) {
		val calendarModel = calendarState.calendarModel
		// Index 0 reuses dateRange itself; otherwise the month is stepped forward in UTC, so a
		// dateRange starting January 2020 with index 14 gives March 2021.
		val monthDate =
			if (index > 0) {
				calendarModel.getMonth(
					Calendar.getInstance(CalendarModel.utcTimeZone).apply {
						timeInMillis = dateRange.startUtcTimeMillis
						add(Calendar.MONTH, index)
					},
				)
			} else {
				dateRange
			}

		with(itemScope) {
			Column(
				modifier = Modifier.fillParentMaxWidth(),
			) {
				val locale = currentLocale()
				// The skeleton becomes the locale's own field order and separators before the
				// month's start instant is formatted.
				val bestDateTimePattern = DateFormat.getBestDateTimePattern(locale, dateFormatter.yearMonthSkeleton)
				val monthFormatted = formatWithPattern(monthDate.startUtcTimeMillis, bestDateTimePattern, locale)
				Text(
					text = monthFormatted,
					modifier =
						Modifier
							.padding(CalendarComposables.MonthSubheadPadding)
							.clickable(onClick = {})
							.semantics {
								// Custom actions to scroll the months list
								customActions = customScrollActions(listState, scope)
							},
					color = selectionState.subheadContentColor,
				)
				// The grid gets this item's month, not dateRange, so each item shows its own days.
				Month(
					monthDate,
					onDateSelected,
					dayColors,
					calendarState,
					isDateSelectable,
					dateFormatter,
					selectionState,
					months,
				)
			}
		}
	}
}
