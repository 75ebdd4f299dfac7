package si.garratia.praectice.repository.tasks

import kotlin.collections.b
import si.garratia.praectice.database.data.tasks.TaskEntity

class DatabaseTasksMapper(
    private val tasks: List<TaskEntity>?,
) {

    /**
     * Null input stays null; uses the same per-entity conversion as DatabaseTasksLoader.
     */
    fun map() = tasks?.map { b.X(it) }

}
