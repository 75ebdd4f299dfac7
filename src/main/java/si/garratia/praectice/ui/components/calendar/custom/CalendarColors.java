/*
 * Holds a full calendar palette as immutable long values, one per visual role: container and
 * header text, weekday and navigation labels, year cells, day cells, today's marker, and days
 * inside a selected range. An instance is built once through the positional constructor and then
 * only read. equals and hashCode both cover all 23 fields, so two instances with the same values
 * are interchangeable wherever they are compared or hashed. Adding or removing a field means
 * updating the constructor, equals and hashCode together, or equal objects could hash differently.
 */
package si.garratia.praectice.ui.components.calendar.custom;

public final class CalendarColors {
    /**
     * Each field is final and assigned only in the constructor, so a different palette needs a new
     * instance.
     */
    public final long containerColor;
    public final long titleContentColor;
    public final long headlineContentColor;
    public final long weekdayContentColor;
    public final long subheadContentColor;
    public final long navigationContentColor;
    public final long yearContentColor;
    public final long disabledYearContentColor;
    public final long currentYearContentColor;
    public final long selectedYearContentColor;
    public final long disabledSelectedYearContentColor;
    public final long selectedYearContainerColor;
    public final long disabledSelectedYearContainerColor;
    /**
     * The six day fields pair with the year fields of the same suffix; the year group's extra
     * current-year entry has no day counterpart, and the two today fields follow the day group
     * instead.
     */
    public final long dayContentColor;
    public final long disabledDayContentColor;
    public final long selectedDayContentColor;
    public final long disabledSelectedDayContentColor;
    public final long selectedDayContainerColor;
    public final long disabledSelectedDayContainerColor;
    public final long todayContentColor;
    public final long todayDateBorderColor;
    public final long dayInSelectionRangeContentColor;
    public final long dayInSelectionRangeContainerColor;

    /**
     * Takes 23 longs in the same order as the fields; because they all share one type, swapping
     * two arguments still compiles and silently swaps those roles, so callers must keep this exact
     * order.
     */
    public CalendarColors(long containerColor, long titleContentColor, long headlineContentColor, long weekdayContentColor, long subheadContentColor, long navigationContentColor, long yearContentColor, long disabledYearContentColor, long currentYearContentColor, long selectedYearContentColor, long disabledSelectedYearContentColor, long selectedYearContainerColor, long disabledSelectedYearContainerColor, long dayContentColor, long disabledDayContentColor, long selectedDayContentColor, long disabledSelectedDayContentColor, long selectedDayContainerColor, long disabledSelectedDayContainerColor, long todayContentColor, long todayDateBorderColor, long dayInSelectionRangeContentColor, long dayInSelectionRangeContainerColor) {
        // Assignments copy the arguments as given, with nothing derived or range-checked.
        this.containerColor = containerColor;
        this.titleContentColor = titleContentColor;
        this.headlineContentColor = headlineContentColor;
        this.weekdayContentColor = weekdayContentColor;
        this.subheadContentColor = subheadContentColor;
        this.navigationContentColor = navigationContentColor;
        this.yearContentColor = yearContentColor;
        this.disabledYearContentColor = disabledYearContentColor;
        this.currentYearContentColor = currentYearContentColor;
        this.selectedYearContentColor = selectedYearContentColor;
        this.disabledSelectedYearContentColor = disabledSelectedYearContentColor;
        this.selectedYearContainerColor = selectedYearContainerColor;
        this.disabledSelectedYearContainerColor = disabledSelectedYearContainerColor;
        this.dayContentColor = dayContentColor;
        this.disabledDayContentColor = disabledDayContentColor;
        this.selectedDayContentColor = selectedDayContentColor;
        this.disabledSelectedDayContentColor = disabledSelectedDayContentColor;
        this.selectedDayContainerColor = selectedDayContainerColor;
        this.disabledSelectedDayContainerColor = disabledSelectedDayContainerColor;
        this.todayContentColor = todayContentColor;
        this.todayDateBorderColor = todayDateBorderColor;
        this.dayInSelectionRangeContentColor = dayInSelectionRangeContentColor;
        this.dayInSelectionRangeContainerColor = dayInSelectionRangeContainerColor;
    }

    /**
     * Passes each field pair to r.c in declaration order and returns true only if all 23 calls do;
     * && stops at the first mismatch. A null or non-CalendarColors argument fails the instanceof
     * test and yields false.
     */
    @Override
    public final boolean equals(Object other) {
        if (!(other instanceof CalendarColors)) {
            return false;
        }
        CalendarColors calendarColors = (CalendarColors) other;
        return androidx.compose.ui.graphics.r.c(this.containerColor, calendarColors.containerColor)
                && androidx.compose.ui.graphics.r.c(this.titleContentColor, calendarColors.titleContentColor)
                && androidx.compose.ui.graphics.r.c(this.headlineContentColor, calendarColors.headlineContentColor)
                && androidx.compose.ui.graphics.r.c(this.weekdayContentColor, calendarColors.weekdayContentColor)
                && androidx.compose.ui.graphics.r.c(this.subheadContentColor, calendarColors.subheadContentColor)
                && androidx.compose.ui.graphics.r.c(this.navigationContentColor, calendarColors.navigationContentColor)
                && androidx.compose.ui.graphics.r.c(this.yearContentColor, calendarColors.yearContentColor)
                && androidx.compose.ui.graphics.r.c(this.disabledYearContentColor, calendarColors.disabledYearContentColor)
                && androidx.compose.ui.graphics.r.c(this.currentYearContentColor, calendarColors.currentYearContentColor)
                && androidx.compose.ui.graphics.r.c(this.selectedYearContentColor, calendarColors.selectedYearContentColor)
                && androidx.compose.ui.graphics.r.c(this.disabledSelectedYearContentColor, calendarColors.disabledSelectedYearContentColor)
                && androidx.compose.ui.graphics.r.c(this.selectedYearContainerColor, calendarColors.selectedYearContainerColor)
                && androidx.compose.ui.graphics.r.c(this.disabledSelectedYearContainerColor, calendarColors.disabledSelectedYearContainerColor)
                && androidx.compose.ui.graphics.r.c(this.dayContentColor, calendarColors.dayContentColor)
                && androidx.compose.ui.graphics.r.c(this.disabledDayContentColor, calendarColors.disabledDayContentColor)
                && androidx.compose.ui.graphics.r.c(this.selectedDayContentColor, calendarColors.selectedDayContentColor)
                && androidx.compose.ui.graphics.r.c(this.disabledSelectedDayContentColor, calendarColors.disabledSelectedDayContentColor)
                && androidx.compose.ui.graphics.r.c(this.selectedDayContainerColor, calendarColors.selectedDayContainerColor)
                && androidx.compose.ui.graphics.r.c(this.disabledSelectedDayContainerColor, calendarColors.disabledSelectedDayContainerColor)
                && androidx.compose.ui.graphics.r.c(this.todayContentColor, calendarColors.todayContentColor)
                && androidx.compose.ui.graphics.r.c(this.todayDateBorderColor, calendarColors.todayDateBorderColor)
                && androidx.compose.ui.graphics.r.c(this.dayInSelectionRangeContentColor, calendarColors.dayInSelectionRangeContentColor)
                && androidx.compose.ui.graphics.r.c(this.dayInSelectionRangeContainerColor, calendarColors.dayInSelectionRangeContainerColor);
    }

    /**
     * Folds all 23 fields into one int: the seed is Long.hashCode(containerColor) * 31, each field
     * from titleContentColor through dayInSelectionRangeContentColor goes in turn to
     * HashChain.step with 31, innermost call first, and
     * Long.hashCode(dayInSelectionRangeContainerColor) is added last. It covers the same fields
     * equals compares; keep the two in step when the field list changes.
     */
    @Override
    public final int hashCode() {
        int colorInit = androidx.compose.ui.graphics.r.j_2;
        return Long.hashCode(this.dayInSelectionRangeContainerColor) + androidx.activity.HashChain.step(androidx.activity.HashChain.step(androidx.activity.HashChain.step(androidx.activity.HashChain.step(androidx.activity.HashChain.step(androidx.activity.HashChain.step(androidx.activity.HashChain.step(androidx.activity.HashChain.step(androidx.activity.HashChain.step(androidx.activity.HashChain.step(androidx.activity.HashChain.step(androidx.activity.HashChain.step(androidx.activity.HashChain.step(androidx.activity.HashChain.step(androidx.activity.HashChain.step(androidx.activity.HashChain.step(androidx.activity.HashChain.step(androidx.activity.HashChain.step(androidx.activity.HashChain.step(androidx.activity.HashChain.step(androidx.activity.HashChain.step(Long.hashCode(this.containerColor) * 31, 31, this.titleContentColor), 31, this.headlineContentColor), 31, this.weekdayContentColor), 31, this.subheadContentColor), 31, this.navigationContentColor), 31, this.yearContentColor), 31, this.disabledYearContentColor), 31, this.currentYearContentColor), 31, this.selectedYearContentColor), 31, this.disabledSelectedYearContentColor), 31, this.selectedYearContainerColor), 31, this.disabledSelectedYearContainerColor), 31, this.dayContentColor), 31, this.disabledDayContentColor), 31, this.selectedDayContentColor), 31, this.disabledSelectedDayContentColor), 31, this.selectedDayContainerColor), 31, this.disabledSelectedDayContainerColor), 31, this.todayContentColor), 31, this.todayDateBorderColor), 31, this.dayInSelectionRangeContentColor);
    }
}
