/*
 * Extension functions that format a CalendarDate three ways: as a year-month-day query string, as
 * a UTC timestamp for the start or end of that day, and as a localized label with the weekday
 * name. Calendar fields are read in the device's default time zone.
 */
@file:JvmName("CalendarFilterDataKt")

package si.garratia.praectice.ui.data

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone
import si.garratia.praectice.ui.components.calendar.custom.CalendarDate
import si.garratia.praectice.utils.Utils

fun CalendarDate.toQueryString(): String {
    // The year is not padded and month and day are padded to two digits, so year 1, month 1, day 1
    // gives "1-01-01".
    return String.format(
        "%d-%02d-%02d",
        year,
        month,
        day
    )
}

/**
 * The date is read as a local day and then printed in UTC, so the text shifts with the zone
 * offset. At UTC+2, the start of a day prints as 22:00:00.000Z on the previous date.
 */
fun CalendarDate.toAccessDurationStr(isStart: Boolean): String {
    val calendar = Calendar.getInstance()
    calendar.set(Calendar.YEAR, year)
    // this starts with 0
    calendar.set(Calendar.MONTH, month - 1)
    calendar.set(Calendar.DAY_OF_MONTH, day)
    // start of day
    if (isStart) {
        calendar.set(Calendar.HOUR_OF_DAY, 0)
        calendar.set(Calendar.MINUTE, 0)
        calendar.set(Calendar.SECOND, 0)
        calendar.set(Calendar.MILLISECOND, 0)
    } else {
        calendar.set(Calendar.HOUR_OF_DAY, 23)
        calendar.set(Calendar.MINUTE, 59)
        calendar.set(Calendar.SECOND, 59)
        calendar.set(Calendar.MILLISECOND, 999)
    }
    // 'Z' is a literal in the pattern, so the output is only UTC because of the time zone set on
    // the next line.
    val utcFormat = SimpleDateFormat(
        "yyyy-MM-dd'T'HH:mm:ss" +
                ".SSS'Z'", Locale.getDefault()
    )
    utcFormat.timeZone = TimeZone.getTimeZone("UTC")
    return utcFormat.format(calendar.time)
}

/**
 * If getting the weekday throws, dayString stays empty and the result starts with ", ". The result
 * always ends with a space.
 */
fun CalendarDate.toDisplayString(): String {
    val dateFormat = Utils.getDateOrder(Locale.getDefault())
    var dayString = ""

    try {
        val sdf = SimpleDateFormat("EEEE", Locale.getDefault())
        val cal = Calendar.getInstance()
        cal.set(Calendar.YEAR, year)
        // this starts with 0
        cal.set(Calendar.MONTH, month - 1)
        cal.set(Calendar.DAY_OF_MONTH, day)
        dayString = sdf.format(cal.time)
    } catch(ex: Throwable) {
    }

    // Uses the same "DMY" rule as the CalendarFilterData label.
    return if (dateFormat == "DMY") {
        String.format("%s, %02d.%02d. %d ", dayString, day, month, year)
    } else {
        String.format("%s, %02d.%02d. %d ", dayString, month, day, year)
    }
}
