/*
 * Builds the flow for the readings at a tapped place. The place's GeoJSON text itself is sent to
 * the server. Its String.hashCode, in decimal, is both the tag stored on each row and the key the
 * cache is read back by. The list passes on unchanged.
 */
package si.garratia.praectice.viewmodels.home.farm

import kotlinx.coroutines.flow.Flow
import si.garratia.praectice.database.daos.getLatestObservations
import si.garratia.praectice.database.daos.insertAll
import si.garratia.praectice.database.data.LatestObservedEntity
import si.garratia.praectice.network.data.LatestObservedRespData
import si.garratia.praectice.network.data.toDatabaseData
import si.garratia.praectice.repository.BaseRequest
import si.garratia.praectice.repository.farm.FarmLocalStore
import si.garratia.praectice.repository.farm.FarmRemoteDataSource

/**
 * The latest readings at the tapped place, asked with its GeoJSON and stored under its hash.
 */
class FetchObservationsByPlaceBlock(
    private val viewModel: FarmDetailViewModel,
    private val featureJson: String,
) : suspend () -> Flow<BaseRequest<*>> {
    override suspend fun invoke(): Flow<BaseRequest<*>> {
        val repository = viewModel.farmRepository
        val database = (repository.userApi as FarmLocalStore).database
        // The hash is of the exact text, so the same place serialized differently, for example
        // with other key order or spacing, gets another key and misses its stored rows. Different
        // texts can also share one hash.
        val placeHash = featureJson.hashCode().toString()
        return repository.networkAwareFlow(
            name = "iotLatestObservationsByPlace",
            remoteRequest = { (repository.api as FarmRemoteDataSource).farmApiMoshi.iotLatestObservationsByPlace(featureJson) },
            mapper = { response -> (response.body() as List<LatestObservedRespData>?)?.map { it.toDatabaseData(placeHash) } ?: emptyList<LatestObservedEntity>() },
            cacheLoader = { database.latestObservationDao().getLatestObservations(placeHash) },
            cacheSaver = { database.latestObservationDao().insertAll(it as List<LatestObservedEntity>) },
            resultMapper = { it },
        )
    }
}
