/*
 * Groups one task's id, nullable name and type, description, event data and recurrence settings
 * into one value.
 */
package si.garratia.praectice.database.data.tasks

data class TaskEntity(
    val taskId: Int,
    val taskName: String?,
    val taskType: String?,
    val event: EventData,
    val recurrence: RecurrenceData,
    val taskDescription: String
)
