package si.garratia.praectice.repository.tasks

import androidx.room.r
import kotlin.collections.b
import kotlin.reflect.H
import si.garratia.praectice.FarmRepositoryImpl
import si.garratia.praectice.database.data.tasks.TaskEntity
import si.garratia.praectice.repository.farm.FarmLocalStore

class DatabaseTasksLoader(
    private val repository: FarmRepositoryImpl,
) {

    /**
     * A null result from H.X stays null instead of becoming an empty list; otherwise every entity
     * maps through b.X.
     */
    suspend operator fun invoke() = (H.X(
        (repository.userApi as FarmLocalStore).database.tasksDao().db,
        true,
        false,
        r(9),
    ) as List<TaskEntity>?)
        ?.map { b.X(it) }

}
