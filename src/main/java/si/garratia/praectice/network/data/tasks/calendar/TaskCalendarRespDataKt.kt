/*
 * Turns a calendar response into UI data, parsing each date string to epoch milliseconds and
 * rendering it as readable UTC text.
 */
package si.garratia.praectice.network.data.tasks.calendar

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import si.garratia.praectice.ui.data.tasks.calendar.TaskCalendarUiData
import si.garratia.praectice.utils.Utils

fun TaskCalendarRespData.toUiData(): TaskCalendarUiData {

    // Strings for which stringToTimestamp returns null are dropped, so dates and dateStrings stay
    // the same length.
    val dates = dates?.mapNotNull {
        Utils.stringToTimestamp(it)
    } ?: emptyList()

    val readableDates = dates.map { date ->
        val utcTimeZone = TimeZone.getTimeZone("UTC")
        val dateFormat = SimpleDateFormat("yyyy dd. MMMM 'at' HH:mm:ss", Locale.US).apply {
            timeZone = utcTimeZone
        }
        dateFormat.format(Date(date))
    }


    // The span is truncated to whole minutes before scaling: 90.7 gives 5,400,000 ms, and a null
    // span gives 60,000 ms.
    return TaskCalendarUiData(
        dates = dates,
        dateStrings = readableDates,
        isAllDay = isAllDay ?: false,
        durationMs =
            spanMinutes?.toInt()?.times(60)?.times(1000L) ?: (60 * 1000).toLong(), taskDescription = taskDescription?.trim()
            ?: "", taskName = taskName ?: "Unknown Task", taskType = taskType ?: ""
    )

}
