/*
 * Builds a scrollable month calendar: Calendar hands the header and navigation slots to
 * CalendarContainer, AnimatedCalendarPanel crossfades on the holder's mode, and CalendarMonth
 * places weekday labels above a lazy list of months. The list index and the state's displayedMonth
 * are tied both ways. CalendarMonth derives the starting index from displayedMonth, and
 * CalendarDays writes displayedMonth back whenever the first visible index changes. Both
 * directions count twelve items per year from January of yearRange.first. rememberCalendarState
 * supplies a holder that survives recreation through its save and restore functions.
 */
package si.garratia.praectice.ui.components.calendar.custom

import androidx.compose.animation.Crossfade
import androidx.compose.animation.core.spring
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ProvideTextStyle
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.Saver
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.isTraversalGroup
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp

@Composable
fun Calendar(
    state: CalendarHolder,
    modifier: Modifier,
    datePattern: DatePattern = remember { DatePattern() },
    onDateSelected: (CalendarDate) -> Unit = {},
    onPrevious: @Composable () -> Unit,
    onNext: @Composable () -> Unit,
    showHeader: Boolean,
    colors: CalendarColors,
    markedDates: List<CalendarDate> = emptyList()
) {
    // The header slot is a lambda only when showHeader is true and null otherwise. The height
    // passed is the header token height less one day cell.
    CalendarContainer(
        modifier,
        onPrevious,
        onNext,
        if (showHeader) {
            { CalendarHeader(state) }
        } else {
            null
        },
        colors,
        MaterialTheme.typography.textStyleFor(CalendarTokens.HeadlineFont),
        CalendarTokens.HeaderHeight - CellSize
    ) {
        AnimatedCalendarPanel(state, datePattern, onDateSelected, colors, markedDates)
    }
}

@Composable
fun CalendarMonth(
    state: CalendarState,
    datePattern: DatePattern,
    onDateSelected: (CalendarDate) -> Unit,
    colors: CalendarColors,
    markedDates: List<CalendarDate>
) {
    // For example, if displayedMonth is month 3 two years after yearRange.first, the initial index
    // is 2 * 12 + 3 - 1 = 26. This value is read only when the list state is first created.
    val displayedMonth = state.displayedMonth
    val yearRange = state.yearRange
    // Months are counted from January of the first year in the range
    val listState = rememberLazyListState(
        initialFirstVisibleItemIndex = (displayedMonth.year - yearRange.first) * 12 + displayedMonth.month - 1
    )
    // Keyed on state, so the same lambda is reused across recompositions and is replaced only when
    // a different state object arrives.
    val onSelect: (CalendarDate) -> Unit = remember(state) { { date -> state.select(date) } }
    Column(modifier = Modifier.padding(horizontal = CalendarHorizontalPadding)) {
        WeekDays(colors, state.calendarModel)
        CalendarDays(onSelect, state, listState, datePattern, onDateSelected, colors, markedDates)
    }
}

@Composable
fun AnimatedCalendarPanel(
    state: CalendarHolder,
    datePattern: DatePattern,
    onDateSelected: (CalendarDate) -> Unit,
    colors: CalendarColors,
    markedDates: List<CalendarDate>
) {
    // The traversal-group flag makes accessibility services walk the panel's contents as one group
    // before moving on.
    Crossfade(
        targetState = state.mode,
        modifier = Modifier.semantics { isTraversalGroup = true },
        animationSpec = spring(),
        label = ""
    ) {
        CalendarMonth(state.calendarState, datePattern, onDateSelected, colors, markedDates)
    }
}

val DefaultPadding = PaddingValues(start = 24.dp, top = 20.dp, bottom = 8.dp)
private val TitlePadding = PaddingValues(start = 64.dp, end = 12.dp)
private val HeadlinePadding = PaddingValues(start = 64.dp, end = 12.dp, bottom = 12.dp)
/**
 * Also subtracted from the header token height in Calendar.
 */
val CellSize = 60.dp

@Composable
internal fun CalendarDays(
    onSelect: (CalendarDate) -> Unit,
    state: CalendarState,
    listState: LazyListState,
    datePattern: DatePattern,
    onDateClick: (CalendarDate) -> Unit,
    colors: CalendarColors,
    markedDates: List<CalendarDate>
) {
    val calendarModel = state.calendarModel
    val yearRange = state.yearRange
    val today = calendarModel.today
    // Recomputed only when yearRange changes; it is the month shown at list index 0.
    val firstMonth = remember(yearRange) { calendarModel.getMonth(yearRange.first, 1) }
    ProvideTextStyle(MaterialTheme.typography.textStyleFor(CalendarTokens.DateLabelFont)) {
        // onSelect updates the state's selection, while onDateClick is the caller's callback;
        // MonthList receives both.
        MonthList(listState, state, firstMonth, datePattern, colors, onSelect, today, onDateClick, markedDates)
    }
    // Keeps the displayed month in sync with the scroll position
    LaunchedEffect(listState) {
        // Inverse of the index formula in CalendarMonth: index 26 gives year yearRange.first + 2
        // and month 26 % 12 + 1 = 3. snapshotFlow emits only when the index changes, and the
        // effect restarts if a new listState is passed.
        snapshotFlow { listState.firstVisibleItemIndex }.collect { index ->
            state.displayedMonth = state.calendarModel.getMonth(state.yearRange.first + index / 12, index % 12 + 1)
        }
    }
}

@Composable
internal fun rememberCalendarState(
    range: IntRange
): CalendarHolder {
    // The lambda builds a fresh CalendarHolder only when nothing was saved. Because no keys are
    // passed, a later different range does not replace the existing holder.
    return rememberSaveable(
        saver = Saver(
            save = { it.save() },
            restore = { CalendarHolder.restore(it) }
        )
    ) {
        CalendarHolder(range)
    }
}
