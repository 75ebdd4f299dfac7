package si.garratia.praectice.repository.tasks

import com.google.accompanist.permissions.d
import kotlin.reflect.H
import si.garratia.praectice.FarmRepositoryImpl
import si.garratia.praectice.database.data.tasks.TaskEntity
import si.garratia.praectice.repository.farm.FarmLocalStore

class DatabaseTasksInserter(
    private val repository: FarmRepositoryImpl,
) {

    suspend operator fun invoke(tasks: List<TaskEntity>?) {
        // A null list skips the write entirely; an empty list still reaches H.X.
        if (tasks != null) {
            val dao = (repository.userApi as FarmLocalStore)
                .database
                .tasksDao()
            // Uses the same db as the loader with the flag pair reversed.
            H.X(dao.db, false, true, d(13, dao, tasks))
        }
    }

}
