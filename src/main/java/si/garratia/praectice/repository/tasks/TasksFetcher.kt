package si.garratia.praectice.repository.tasks

import si.garratia.praectice.repository.RemoteDataSource
import si.garratia.praectice.FarmRepositoryImpl
import si.garratia.praectice.network.api.TasksApi

class TasksFetcher(
    private val repository: FarmRepositoryImpl,
) {

    /**
     * Throws ClassCastException unless repository.api is a RemoteDataSource wrapping a TasksApi.
     */
    suspend operator fun invoke() = ((repository.api as RemoteDataSource).api as TasksApi).tasks()

}
