package si.garratia.praectice.repository.farm

import retrofit2.Response
import si.garratia.praectice.FarmRepositoryImpl

/**
 * Asks the backend for the data streams of the place whose GeoJSON is [placeJson].
 */
class FetchIotDataStreams(
    private val repository: FarmRepositoryImpl,
    private val placeJson: String,
) : suspend () -> Response<*> {
    override suspend fun invoke(): Response<*> = (repository.api as FarmRemoteDataSource).farmApiMoshi.iotDataStreams(placeJson)
}
