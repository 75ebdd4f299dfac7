package si.garratia.praectice.ui.data.tasks

/**
 * Class used to represent task data that is displayed on UI.
 */
data class TaskUiData(
    val event: EventUiData?,
    val recurrence: RecurrenceUiData?,
    val taskDescription: String,
    val taskId: Int,
    val taskName: String,
    val taskType: String
)
