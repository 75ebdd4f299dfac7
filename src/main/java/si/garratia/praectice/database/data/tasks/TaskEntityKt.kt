/*
 * Copies a stored task into the UI data classes field by field; null names and types become empty
 * strings, and the description passes through unchanged.
 */
package si.garratia.praectice.database.data.tasks

import si.garratia.praectice.ui.data.tasks.EventUiData
import si.garratia.praectice.ui.data.tasks.RecurrenceUiData
import si.garratia.praectice.ui.data.tasks.TaskUiData

/** A stored task as the screens show it. */
fun TaskEntity.toUiData() = TaskUiData(
    event = EventUiData(event.dateFrom, event.dateTo, event.isAllDay),
    recurrence = with(recurrence) {
        // Arguments are positional, so this order must follow RecurrenceUiData's parameters;
        // swapping two fields of the same type would still compile.
        RecurrenceUiData(
            amount, rangeFrom, rangeTo, recursOnDay, recursOnFriday, recursOnMonday, recursOnMonth,
            recursOnSaturday, recursOnSunday, recursOnThursday, recursOnTuesday, recursOnWednesday,
            repetitions, resolution
        )
    },
    taskDescription = taskDescription,
    taskId = taskId,
    taskName = taskName ?: "",
    taskType = taskType ?: ""
)
