/*
 * Produces display text for an epoch-millisecond timestamp and gives it to the caller through a
 * Compose MutableState instead of a return value, so composables reading that state pick up the
 * new text.
 */
package si.garratia.praectice.ui.components.questionnaire

import androidx.compose.runtime.MutableState
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import si.garratia.praectice.R

/**
 * Writes [currentTime] formatted in UTC into [dateText], or a "not set" text when it is -1.
 */
internal fun DateTextUpdater(
    currentTime: Long,
    dateText: MutableState<String>,
) {
    val timeZone = TimeZone.getTimeZone("UTC")
    val date = if (currentTime == -1L) {
        splitties.init.appCtx.getString(R.string.date_and_time_not_set)
    } else {
        // The UTC zone fixes the clock whatever the device zone is, while the locale still comes
        // from the device: currentTime 0 gives 01.01. 1970 00:00:00.
        val refreshDateFormatter: DateFormat = SimpleDateFormat(
            "dd.MM. yyyy HH:mm:ss",
            Locale.getDefault()
        )
        if (timeZone != null) {
            refreshDateFormatter.timeZone = timeZone
        }
        refreshDateFormatter.format(Date(currentTime))
    }
    dateText.value = date
}
