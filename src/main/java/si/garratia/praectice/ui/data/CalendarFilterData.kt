/*
 * Holds a date filter: start and end CalendarDates, their query strings, and a display label. The
 * init block builds the label from the locale's date order. The companion builds single-day,
 * explicit-range and today filters, all through toQueryString from CalendarFilterDataKt.
 */
package si.garratia.praectice.ui.data

import java.util.Calendar
import java.util.Locale
import si.garratia.praectice.ui.components.calendar.custom.CalendarDate
import si.garratia.praectice.utils.Utils

data class CalendarFilterData(
    val from: CalendarDate,
    val fromDate: String,
    val to: CalendarDate,
    val toDate: String,
    val oneDay: Boolean = false
) {
    /**
     * Computed only in init, so it is not part of the data class equals or hashCode. Because
     * copy() runs the constructor again, the label is rebuilt from the new dates.
     */
    val dateFilterStr: String

    init {
        val fromYear = from.year
        val fromMonth = from.month
        val fromDay = from.day
        val toYear = to.year
        val toMonth = to.month
        val toDay = to.day

        // Only the exact result "DMY" puts the day first; any other order prints the month first.
        // Example: day 7 and month 3 give "07.03. " plus the year for DMY, and "03.07. "
        // otherwise.
        dateFilterStr = if (Utils.getDateOrder(Locale.getDefault()) == "DMY") {
            // A single-day label reads only from, so the value of to never shows.
            if (oneDay) {
                String.format(
                    Locale.getDefault(), "%02d.%02d. %d",
                    fromDay,
                    fromMonth,
                    fromYear,
                )
            } else {
                String.format(
                    Locale.getDefault(), "%02d.%02d. %d - %02d.%02d. %d",
                    fromDay,
                    fromMonth,
                    fromYear,
                    toDay,
                    toMonth,
                    toYear
                )
            }
        } else {
            if (oneDay) {
                String.format(
                    Locale.getDefault(), "%02d.%02d. %d",
                    fromMonth,
                    fromDay,
                    fromYear
                )
            } else {
                String.format(
                    Locale.getDefault(), "%02d.%02d. %d - %02d.%02d. %d",
                    fromMonth,
                    fromDay,
                    fromYear,
                    toMonth,
                    toDay,
                    toYear
                )
            }
        }
    }

    companion object {

        /**
         * to is fixed at CalendarDate(1, 1, 1, 1L), whose query string is "1-01-01". Because
         * oneDay is true, the label shows only the given date.
         */
        fun forDate(date: CalendarDate): CalendarFilterData {
            return CalendarFilterData(
                from = date,
                fromDate = date.toQueryString(),
                to = CalendarDate(1, 1, 1, 1L),
                toDate = CalendarDate(1, 1, 1, 1L).toQueryString(),
                oneDay = true
            )
        }

        fun fromRange(from: CalendarDate, to: CalendarDate): CalendarFilterData {
            return CalendarFilterData(
                from = from,
                fromDate = from.toQueryString(),
                to = to,
                toDate = to.toQueryString(),
                oneDay = false
            )
        }

        /**
         * Truncates the current time to local midnight and uses the same date for both ends.
         * oneDay keeps its default of false, so the label repeats the date on both sides of the
         * dash.
         */
        fun rangeForToday(): CalendarFilterData {
            val calendar = Calendar.getInstance()

            calendar.set(Calendar.HOUR_OF_DAY, 0)
            calendar.set(Calendar.MINUTE, 0)
            calendar.set(Calendar.SECOND, 0)
            calendar.set(Calendar.MILLISECOND, 0)

            // Adding the zone offset plus the DST offset turns local-midnight epoch millis into
            // UTC midnight of the same calendar date. At UTC+1 with one hour of DST, 7,200,000 ms
            // are added.
            val timeOffset = calendar.get(Calendar.ZONE_OFFSET) + calendar.get(Calendar.DST_OFFSET)
            val today = calendar.timeInMillis + timeOffset

            val calendarDate = CalendarDate(
                year = calendar.get(Calendar.YEAR),
                month = calendar.get(Calendar.MONTH) + 1, //get month is indexed from 0
                day = calendar.get(Calendar.DAY_OF_MONTH),
                today
            )

            return CalendarFilterData(
                calendarDate,
                calendarDate.toQueryString(),
                calendarDate,
                calendarDate.toQueryString()
            )
        }

        /**
         * The time of day is not cleared here, because toQueryString reads only year, month and
         * day.
         */
        fun todayStr(): String {
            val calendar = Calendar.getInstance()
            val timeOffset = calendar.get(Calendar.ZONE_OFFSET) + calendar.get(Calendar.DST_OFFSET)
            val today = calendar.timeInMillis + timeOffset
            return CalendarDate(
                year = calendar.get(Calendar.YEAR),
                month = calendar.get(Calendar.MONTH) + 1, //get month is indexed from 0
                day = calendar.get(Calendar.DAY_OF_MONTH),
                today
            ).toQueryString()
        }
    }
}
