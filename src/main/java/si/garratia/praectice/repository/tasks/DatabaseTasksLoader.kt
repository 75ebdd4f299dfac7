/*
 * Loads stored tasks through the task DAO of repository.userApi, which must be a FarmLocalStore or
 * the cast throws ClassCastException, and returns them as UI data.
 */
package si.garratia.praectice.repository.tasks

import si.garratia.praectice.FarmRepositoryImpl
import si.garratia.praectice.database.daos.getTasks
import si.garratia.praectice.database.data.tasks.toUiData
import si.garratia.praectice.repository.farm.FarmLocalStore

class DatabaseTasksLoader(
    private val repository: FarmRepositoryImpl,
) {

    /**
     * Every stored task maps through toUiData.
     */
    suspend operator fun invoke() = (repository.userApi as FarmLocalStore).database.taskDao().getTasks()
        .map { it.toUiData() }

}
