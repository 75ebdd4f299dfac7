/*
 * Fills a lazy list with one item per month across the calendar state's year range. Every item is
 * drawn by one shared CalendarMonthItem, which turns the item index into a month.
 */
package si.garratia.praectice.ui.components.calendar.custom

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import kotlinx.coroutines.CoroutineScope

/**
 * Content of the months list: one item for every month of every year in the year range.
 */
internal class CalendarMonthsList(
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
) : Function1<LazyListScope, Unit> {
	override fun invoke(scope: LazyListScope) {
		val yearRange = calendarState.yearRange
		// Twelve items per year with both ends included, so years 2000 to 2024 give 25 × 12 = 300
		// items.
		val itemCount = (yearRange.last - yearRange.first + 1) * 12

		val monthItem =
			CalendarMonthItem(
				calendarState,
				dateRange,
				dateFormatter,
				listState,
				this.scope,
				selectionState,
				onDateSelected,
				dayColors,
				isDateSelectable,
				months,
			)
		scope.items(count = itemCount) { index -> monthItem.Content(this, index) }
	}
}
