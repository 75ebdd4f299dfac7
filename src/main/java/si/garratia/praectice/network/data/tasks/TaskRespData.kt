/*
 * Moshi response model for one task, with each JSON key mapped to a property; every field is
 * nullable so absent keys decode without failing.
 */
package si.garratia.praectice.network.data.tasks

import androidx.annotation.Keep
import com.squareup.moshi.Json

@Keep
data class TaskRespData(
    @Json(name = "Event")
    val event: EventRespData?,
    @Json(name = "Recurrence")
    val recurrence: RecurrenceRespData?,
    @Json(name = "TaskDescription")
    val taskDescription: String?,
    @Json(name = "TaskId")
    val taskId: Int?,
    @Json(name = "TaskName")
    val taskName: String?,
    @Json(name = "TaskType")
    val taskType: String?
)
