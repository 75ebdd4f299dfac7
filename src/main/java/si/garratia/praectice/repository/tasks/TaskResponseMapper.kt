package si.garratia.praectice.repository.tasks

import retrofit2.O
import si.garratia.praectice.network.data.tasks.TaskRespData
import si.garratia.praectice.network.data.tasks.toDatabaseData

class TaskResponseMapper(
    private val response: O<List<TaskRespData>?>,
) {

    /**
     * A null response.b gives null, not an empty list; entries map one-to-one.
     */
    fun map() = response.b?.map(TaskRespData::toDatabaseData)

}
