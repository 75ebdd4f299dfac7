/*
 * Moshi response model for a task's calendar occurrences: date strings, an all-day flag and a span
 * in minutes, all nullable so missing keys still decode.
 */
package si.garratia.praectice.network.data.tasks.calendar

import androidx.annotation.Keep
import com.squareup.moshi.Json

@Keep
data class TaskCalendarRespData(
    @Json(name = "Dates")
    val dates: List<String>?,
    @Json(name = "IsAllDay")
    val isAllDay: Boolean?,
    @Json(name = "SpanMinutes")
    val spanMinutes: Double?,
    @Json(name = "TaskDescription")
    val taskDescription: String?,
    @Json(name = "TaskName")
    val taskName: String?,
    @Json(name = "TaskType")
    val taskType: String?
)
