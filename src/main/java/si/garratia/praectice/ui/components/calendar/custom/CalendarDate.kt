package si.garratia.praectice.ui.components.calendar.custom

import java.util.Calendar
import java.util.TimeZone

/**
 * A day picked in a calendar: year, month (1-12), day of month and the day's start in UTC millis,
 * as the date range picker hands it out.
 */
data class CalendarDate(
    val year: Int,
    val month: Int,
    val day: Int,
    val utcTimeMillis: Long,
) {
    companion object {
        fun fromUtcMillis(utcTimeMillis: Long): CalendarDate {
            val calendar = Calendar.getInstance(TimeZone.getTimeZone("UTC"))
            calendar.timeInMillis = utcTimeMillis
            return CalendarDate(
                calendar.get(Calendar.YEAR),
                calendar.get(Calendar.MONTH) + 1,
                calendar.get(Calendar.DAY_OF_MONTH),
                utcTimeMillis,
            )
        }
    }
}
