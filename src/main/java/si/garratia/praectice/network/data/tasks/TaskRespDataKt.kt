/*
 * Converts a decoded task response into either a database entity or a UI model, filling each
 * missing field with a fixed fallback so neither result holds nulls. Both functions use the same
 * default id, name and type, but only the UI path trims the description.
 */
package si.garratia.praectice.network.data.tasks

import si.garratia.praectice.database.data.tasks.EventData
import si.garratia.praectice.database.data.tasks.RecurrenceData
import si.garratia.praectice.database.data.tasks.TaskEntity
import si.garratia.praectice.ui.data.tasks.EventUiData
import si.garratia.praectice.ui.data.tasks.RecurrenceUiData
import si.garratia.praectice.ui.data.tasks.TaskUiData

fun TaskRespData.toDatabaseData(): TaskEntity {
    // With no event, start and end both take the current clock time and the flag is false.
    val eventData = event?.toDatabaseData() ?: EventData(
        System.currentTimeMillis(),
        System.currentTimeMillis(),
        false
    )

    val recurrenceData = recurrence?.toDatabaseData() ?: RecurrenceData(
        0,
        System.currentTimeMillis(),
        System.currentTimeMillis(),
        0,
        false,
        false,
        0,
        false,
        false,
        false,
        false,
        false,
        0,
        ""
    )

    // A null id becomes -1, so several id-less tasks map to the same id value.
    return TaskEntity(
        taskId = taskId ?: -1,
        taskName = taskName ?: "Unknown Task Name",
        taskType = taskType ?: "Unknown task type",
        event = eventData,
        recurrence = recurrenceData,
        taskDescription = taskDescription ?: ""
    )
}

fun TaskRespData.toUiData(): TaskUiData {
    val eventData = event?.toUiData() ?: EventUiData()

    val recurrenceData = recurrence?.toUiData() ?: RecurrenceUiData()

    return TaskUiData(
        taskId = taskId ?: -1,
        taskName = taskName ?: "Unknown Task Name",
        taskType = taskType ?: "Unknown task type",
        event = eventData,
        recurrence = recurrenceData,
        taskDescription = taskDescription?.trim() ?: ""
    )
}
