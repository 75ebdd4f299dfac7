/*
 * Keeps the calendar state's displayed month index equal to the list's first visible item index
 * until the collecting coroutine is cancelled.
 */
package si.garratia.praectice.ui.components.calendar.custom

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.snapshotFlow

internal suspend fun ScrollToTodayCoroutine(listState: LazyListState, calendarState: CalendarState) {
	// Follows the first visible month of the list
	snapshotFlow { listState.firstVisibleItemIndex }.collect {
		calendarState.displayedMonthIndex = listState.firstVisibleItemIndex
	}
}
