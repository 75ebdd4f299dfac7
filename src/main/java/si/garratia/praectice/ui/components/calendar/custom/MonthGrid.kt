/*
 * Draws one month as a fixed grid of day cells for a date picker. For each day it works out
 * whether the day is today, selected, a range start or end, or inside the range, and passes those
 * flags to CalendarScrollHelper.Day. Cell positions come from month.firstDayOffset and
 * month.numberOfDays. Each day's UTC start time is derived from month.startUtcTimeMillis and is
 * the key for all comparisons with today, startDate and endDate. The range ends are read from
 * their state holders on every pass, the in-range flag comes from a state built around isInRange,
 * and clicks go to onDateClick through a callback built from the day's millis.
 */
package si.garratia.praectice.ui.components.calendar.custom

import android.text.format.DateFormat
import androidx.compose.foundation.layout.FillElement
import androidx.compose.foundation.layout.n0
import androidx.compose.foundation.layout.p0
import androidx.compose.foundation.layout.r0
import androidx.compose.material3.R
import androidx.compose.runtime.T0
import androidx.compose.runtime.h0
import androidx.compose.runtime.l0
import java.time.ZoneId
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone
import splitties.init.appCtx

// Six rows of seven cells; cells outside the month are empty spacers.
public class MonthGrid(
    public val modifier: androidx.compose.ui.s,
    public val month: CalendarMonth,
    public val today: CalendarDate,
    public val selectedDays: List<CalendarDate>,
    startDate: h0<CalendarDate?>,
    endDate: h0<CalendarDate?>,
    public val pattern: CalendarDateFormatter,
    public val locale: Locale,
    public val onDateClick: kotlin.jvm.functions.Function1<Long, Unit>,
    public val colors: CalendarColors,
    public val isInRange: CalendarState,
    public val isSelectable: kotlin.jvm.functions.Function1<Long, Boolean>
) : kotlin.jvm.functions.Function2<Any?, Any?, Any?> {
    /**
     * Both range ends are read through .value while cells are built, so each pass sees their
     * current dates. A null value means that end is unset, and no cell is marked as it.
     */
    public val startDate: androidx.compose.runtime.Z<CalendarDate?> = startDate
    public val endDate: androidx.compose.runtime.Z<CalendarDate?> = endDate

    @Suppress("UNCHECKED_CAST")
    public override fun invoke(composerObject: Any?, changedObject: Any?): Any? {
        val month = this.month
        val startOffset = month.firstDayOffset
        val composer = composerObject as androidx.compose.runtime.Composer
        val changed = changedObject as Int
        // The same value is the side of every spacer cell, and the whole grid is given six times
        // it as its height.
        val height = CalendarScrollHelper.HorizontalPadding
        // shouldRun is false only when the low two bits of changed are exactly binary 10. When
        // composerImpl.K returns false, the whole grid is skipped through composerImpl.N.
        val shouldRun = (changed and 0b0011) != 0b0010
        val forceFlag = changed and 0b0001
        val composerImpl = composer as androidx.compose.runtime.p
        if (composerImpl.K(forceFlag, shouldRun)) {
            val companion = androidx.compose.ui.p.a
            val columnModifier = r0.e(companion, 6 * height).c(modifier)
            val columnPolicy = androidx.compose.foundation.layout.t.a(
                androidx.compose.foundation.layout.j.f,
                androidx.compose.ui.d.r,
                composerImpl,
                6
            )
            val columnHash = composerImpl.P
            val columnLocals: l0 = composerImpl.m()
            val columnMaterialized = androidx.compose.ui.a.c(composerImpl, columnModifier)
            val columnFactory = androidx.compose.ui.node.j.b
            composerImpl.X()
            if (composerImpl.O) {
                composerImpl.l(columnFactory)
            } else {
                composerImpl.h0()
            }
            androidx.compose.runtime.b.v(composerImpl, columnPolicy, androidx.compose.ui.node.j.f)
            androidx.compose.runtime.b.v(composerImpl, columnLocals, androidx.compose.ui.node.j.e)
            val setColumnHash = androidx.compose.ui.node.j.g
            if (composerImpl.O || composerImpl.H() != columnHash) {
                androidx.activity.b.w(columnHash, composerImpl, columnHash, setColumnHash)
            }
            androidx.compose.runtime.b.v(composerImpl, columnMaterialized, androidx.compose.ui.node.j.d)
            composerImpl.T(-425544359)
            // cellIndex runs across all 42 cells without resetting per row, so a cell's position
            // in the month follows directly from it.
            var cellIndex = 0
            for (row in 0 until 6) {
                val rowModifier: FillElement = r0.a
                val rowPolicy: p0 = n0.a(
                    androidx.compose.foundation.layout.j.f,
                    androidx.compose.ui.d.p,
                    composerImpl,
                    54
                )
                val rowHash = composerImpl.P
                val rowLocals: l0 = composerImpl.m()
                val rowMaterialized = androidx.compose.ui.a.c(composerImpl, rowModifier)
                val rowFactory = androidx.compose.ui.node.j.b
                composerImpl.X()
                if (composerImpl.O) {
                    composerImpl.l(rowFactory)
                } else {
                    composerImpl.h0()
                }
                androidx.compose.runtime.b.v(composerImpl, rowPolicy, androidx.compose.ui.node.j.f)
                androidx.compose.runtime.b.v(composerImpl, rowLocals, androidx.compose.ui.node.j.e)
                val setRowHash = androidx.compose.ui.node.j.g
                if (composerImpl.O || composerImpl.H() != rowHash) {
                    androidx.activity.b.w(rowHash, composerImpl, rowHash, setRowHash)
                }
                androidx.compose.runtime.b.v(composerImpl, rowMaterialized, androidx.compose.ui.node.j.d)
                composerImpl.T(-249342250)
                var column = 0
                while (column < 7) {
                    // A cell shows a day only when its index lies in [startOffset, startOffset +
                    // numberOfDays). Example: startOffset 3 and 30 days put days in cells 3 to 32,
                    // while cells 0 to 2 and 33 to 41 become spacers.
                    if (cellIndex >= startOffset && cellIndex < month.numberOfDays + startOffset) {
                        composerImpl.T(362861735)
                        // dayIndex 2 in a month starting at UTC millis M gives M + 172800000.
                        // Comparisons with today and the range ends use exact equality, so those
                        // values match only when they hold the same UTC day start.
                        val dayIndex = cellIndex - startOffset
                        // One day in milliseconds.
                        val startUtcTimeMillis = dayIndex * 86400000L + month.startUtcTimeMillis
                        // The day starts are UTC, so the year, month and day fields are read in UTC.
                        val calendarDate = Calendar.getInstance(TimeZone.getTimeZone("UTC"))
                        calendarDate.timeInMillis = startUtcTimeMillis
                        val isToday = startUtcTimeMillis == today.utcTimeMillis
                        val year = calendarDate.get(Calendar.YEAR)
                        val monthOfYear = calendarDate.get(Calendar.MONTH)
                        val dayOfMonth = calendarDate.get(Calendar.DAY_OF_MONTH)
                        // Selection is matched on the year, month and day fields of each entry
                        // against those read from the UTC calendar, not on utcTimeMillis. An empty
                        // list marks nothing.
                        val isSelected = selectedDays.firstOrNull {
                            it.year == year && it.month == monthOfYear && it.dayOfMonth == dayOfMonth
                        } != null
                        val startValue = startDate.value
                        val isStartDate = startValue != null && startUtcTimeMillis == startValue.utcTimeMillis
                        val endValue = endDate.value
                        val isEndDate = endValue != null && startUtcTimeMillis == endValue.utcTimeMillis
                        // The in-range state is rebuilt only when composerImpl reports a change
                        // for the constant true or for this day's millis, or when the value read
                        // back is the empty marker. Its Boolean value is read here for the label
                        // and read again before drawing.
                        val inRangeKeyChanged = composerImpl.h(true)
                        val inRangeChanged = composerImpl.f(startUtcTimeMillis) or inRangeKeyChanged
                        var dateInThisRange = composerImpl.H()
                        val empty = androidx.compose.runtime.k.a
                        if (inRangeChanged || dateInThisRange === empty) {
                            dateInThisRange = androidx.compose.runtime.b.o(DayCallback(0, startUtcTimeMillis, isInRange))
                            composerImpl.e0(dateInThisRange)
                        }
                        val dateInThisRangeState = dateInThisRange as T0<*>
                        val isInThisRange = dateInThisRangeState.value as Boolean
                        // At most one of the start, end and in-range labels is used, in that
                        // priority. The today label is appended after it with a comma. Example: a
                        // range start that is also today gives the start headline, a comma, then
                        // the today description.
                        val builder = StringBuilder()
                        if (isStartDate) {
                            builder.append(appCtx.getString(R.string.m3c_date_range_picker_start_headline))
                        } else if (isEndDate) {
                            builder.append(appCtx.getString(R.string.m3c_date_range_picker_end_headline))
                        } else if (isInThisRange) {
                            builder.append(appCtx.getString(R.string.m3c_date_range_picker_day_in_range))
                        }
                        if (isToday) {
                            if (builder.length > 0) {
                                builder.append(", ")
                            }
                            builder.append(appCtx.getString(R.string.m3c_date_picker_today_description))
                        }
                        // description stays null when no label applies, and the final text is then
                        // only the formatted date.
                        var description: String? = null
                        if (builder.length != 0) {
                            description = builder.toString()
                        }
                        val skeleton = pattern.dayDescriptionSkeleton
                        val locale = this.locale
                        // The date text uses the best pattern for the locale and the formatter's
                        // skeleton. The label text is joined in front of it further down, once
                        // both are known.
                        val bestDateTimePattern = DateFormat.getBestDateTimePattern(locale, skeleton)
                        val zoneId: ZoneId = ZoneHelper.zoneId
                        var contentDescription = DateFormatting.formatUtcMillis(startUtcTimeMillis, bestDateTimePattern, locale)
                        val isRangeEdge = isStartDate || isEndDate
                        val onDateClick = this.onDateClick
                        // The click callback is rebuilt when a change is reported for onDateClick
                        // or for the day's millis, and the new DayCallback is built from those two
                        // values.
                        val clickChanged = composerImpl.g(onDateClick) or composerImpl.f(startUtcTimeMillis)
                        var onClick = composerImpl.H()
                        if (clickChanged || onClick === empty) {
                            onClick = DayCallback(1, startUtcTimeMillis, onDateClick)
                            composerImpl.e0(onClick)
                        }
                        val onClickAction = onClick as kotlin.jvm.functions.Function0<Unit>
                        // isSelectable is called only when the millis check reports a change or
                        // the value read back is the empty marker; the result is passed to e0. A
                        // new isSelectable function with the same millis does not by itself cause
                        // another call.
                        val dateChanged = composerImpl.f(startUtcTimeMillis)
                        var selectable = composerImpl.H()
                        if (dateChanged || selectable === empty) {
                            selectable = isSelectable(startUtcTimeMillis)
                            composerImpl.e0(selectable)
                        }
                        val isDateSelectable = selectable as Boolean
                        val isInThisRangeNow = dateInThisRangeState.value as Boolean
                        if (description != null) {
                            contentDescription = "$description, $contentDescription"
                        }
                        val dayContent = androidx.compose.runtime.internal.c.e(399202118, DayLabelContent(dayIndex), composerImpl)
                        // isRangeEdge and isStartDate are both passed, so Day learns whether the
                        // cell is a range end and, separately, whether it is the start.
                        CalendarScrollHelper.Day(
                            isRangeEdge,
                            onClickAction,
                            isStartDate,
                            isDateSelectable,
                            isToday,
                            isSelected,
                            isInThisRangeNow,
                            contentDescription,
                            colors,
                            dayContent,
                            composerImpl,
                            6
                        )
                        composerImpl.p(false)
                    } else {
                        // Each branch opens with its own T key and closes with p(false) before the
                        // column advances. Keep that pairing when editing either branch.
                        composerImpl.T(362348933)
                        androidx.compose.foundation.layout.c.f(composerImpl, r0.g(companion, height, height))
                        composerImpl.p(false)
                    }
                    // Spacer cells still advance column and cellIndex, which keeps every later day
                    // in its weekday column.
                    column++
                    cellIndex++
                }
                // Each row is closed with p(false) and then p(true), the same pair that closes the
                // outer column after the last row.
                composerImpl.p(false)
                composerImpl.p(true)
            }
            composerImpl.p(false)
            composerImpl.p(true)
        } else {
            composerImpl.N()
        }
        return Unit
    }
}
