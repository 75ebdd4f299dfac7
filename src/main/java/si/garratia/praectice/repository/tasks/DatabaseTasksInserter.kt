package si.garratia.praectice.repository.tasks

import si.garratia.praectice.FarmRepositoryImpl
import si.garratia.praectice.database.daos.insertAll
import si.garratia.praectice.database.data.tasks.TaskEntity
import si.garratia.praectice.repository.farm.FarmLocalStore

class DatabaseTasksInserter(
    private val repository: FarmRepositoryImpl,
) {

    suspend operator fun invoke(tasks: List<TaskEntity>?) {
        // A null list skips the write entirely; an empty list still reaches insertAll.
        if (tasks != null) {
            val dao = (repository.userApi as FarmLocalStore)
                .database
                .taskDao()
            // Uses the same db as the loader, writing in a transaction.
            dao.insertAll(tasks)
        }
    }

}
