package si.garratia.praectice.repository.tasks

import retrofit2.Response
import si.garratia.praectice.network.data.tasks.TaskRespData
import si.garratia.praectice.network.data.tasks.toDatabaseData

class TaskResponseMapper(
    private val response: Response<List<TaskRespData>?>,
) {

    /**
     * A null response body gives null, not an empty list; entries map one-to-one.
     */
    fun map() = response.body()?.map(TaskRespData::toDatabaseData)

}
