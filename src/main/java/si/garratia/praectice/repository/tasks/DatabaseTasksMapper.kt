/*
 * Converts an optional list of task entities to UI data, keeping null as null.
 */
package si.garratia.praectice.repository.tasks

import si.garratia.praectice.database.data.tasks.TaskEntity
import si.garratia.praectice.database.data.tasks.toUiData

class DatabaseTasksMapper(
    private val tasks: List<TaskEntity>?,
) {

    fun map() = tasks?.map { it.toUiData() }

}
