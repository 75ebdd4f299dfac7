/*
 * Bundles a task's name, type, description, all-day flag and duration with its dates as longs and
 * strings.
 */
package si.garratia.praectice.ui.data.tasks.calendar

data class TaskCalendarUiData(
    val dates: List<Long>,
    val dateStrings: List<String>,
    val isAllDay: Boolean,
    val durationMs: Long,
    val taskDescription: String,
    val taskName: String,
    val taskType: String
)
