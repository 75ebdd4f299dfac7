package si.garratia.praectice.repository.farm

import retrofit2.Response
import si.garratia.praectice.network.data.DataStreamRespData
import si.garratia.praectice.network.data.toDatabaseData

/**
 * Turns the backend's data streams into rows keyed by the place hash [placeHash]; no body gives
 * no rows.
 */
class MapDataStreams(private val placeHash: String) : suspend (Response<*>) -> Any? {
    override suspend fun invoke(response: Response<*>) =
        (response.body() as List<DataStreamRespData>?)?.map { it.toDatabaseData(placeHash) } ?: emptyList()
}
