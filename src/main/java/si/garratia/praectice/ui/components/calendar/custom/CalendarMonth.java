/*
 * Describes one calendar month by year, month number, day count, leading offset from the start of
 * the week and UTC start instant, and derives the month's last millisecond from them. Equality,
 * hashing and the string form use only the five constructor inputs.
 */
package si.garratia.praectice.ui.components.calendar.custom;

public final class CalendarMonth {
    public final int year;
    public final int month;
    public final int numberOfDays;
    public final int daysFromStartOfWeekToFirstOfMonth;
    public final long startUtcTimeMillis;
    public final long endUtcTimeMillis;

    /**
     * endUtcTimeMillis is computed in long through 86400000L, since a 31-day month spans
     * 2678400000 ms, above the int maximum; with start 0 and 30 days it is 30 * 86400000 + 0 - 1 =
     * 2591999999.
     */
    public CalendarMonth(int year, int month, int numberOfDays, int daysFromStartOfWeekToFirstOfMonth, long startUtcTimeMillis) {
        this.year = year;
        this.month = month;
        this.numberOfDays = numberOfDays;
        this.daysFromStartOfWeekToFirstOfMonth = daysFromStartOfWeekToFirstOfMonth;
        this.startUtcTimeMillis = startUtcTimeMillis;
        // Last millisecond of the month.
        this.endUtcTimeMillis = numberOfDays * 86400000L + startUtcTimeMillis - 1L;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof CalendarMonth)) {
            return false;
        }
        // endUtcTimeMillis is left out here because it follows from numberOfDays and
        // startUtcTimeMillis.
        CalendarMonth calendarMonth = (CalendarMonth) other;
        if (this.year != calendarMonth.year) {
            return false;
        }
        if (this.month != calendarMonth.month) {
            return false;
        }
        if (this.numberOfDays != calendarMonth.numberOfDays) {
            return false;
        }
        if (this.daysFromStartOfWeekToFirstOfMonth != calendarMonth.daysFromStartOfWeekToFirstOfMonth) {
            return false;
        }
        return this.startUtcTimeMillis == calendarMonth.startUtcTimeMillis;
    }

    @Override
    public final int hashCode() {
        // Combines the same five fields that equals checks, with year first and startUtcTimeMillis
        // added last.
        return Long.hashCode(this.startUtcTimeMillis) + androidx.activity.b.b(this.daysFromStartOfWeekToFirstOfMonth, androidx.activity.b.b(this.numberOfDays, androidx.activity.b.b(this.month, Integer.hashCode(this.year) * 31, 31), 31), 31);
    }

    @Override
    public final String toString() {
        return "PikCalendarMonth(year=" + this.year + ", month=" + this.month + ", numberOfDays=" + this.numberOfDays + ", daysFromStartOfWeekToFirstOfMonth=" + this.daysFromStartOfWeekToFirstOfMonth + ", startUtcTimeMillis=" + this.startUtcTimeMillis + ")";
    }
}
