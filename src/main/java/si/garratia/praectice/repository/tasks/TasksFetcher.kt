package si.garratia.praectice.repository.tasks

import com.google.crypto.tink.util.b
import si.garratia.praectice.FarmRepositoryImpl
import si.garratia.praectice.network.api.TasksApi

class TasksFetcher(
    private val repository: FarmRepositoryImpl,
) {

    /**
     * Throws ClassCastException unless repository.api is a b wrapping a TasksApi.
     */
    suspend operator fun invoke() = ((repository.api as b).g_2 as TasksApi).tasks()

}
