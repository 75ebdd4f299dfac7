/*
 * Builds the flow for one sensor's latest readings. The remote call and the cache lookup both use
 * the data source UUID and the object id. Each response row is tagged with a hash of the selected
 * sensor's place before it is saved. The resulting list passes on unchanged.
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
 * The latest readings of the tapped sensor, by its data source and object id; stored, and read
 * back offline.
 */
class FetchLatestObservationsBlock(
    private val viewModel: FarmDetailViewModel,
    private val dataSourceUuid: String,
    private val objectId: Int,
) : suspend () -> Flow<BaseRequest<*>> {
    override suspend fun invoke(): Flow<BaseRequest<*>> {
        val repository = viewModel.farmRepository
        val database = (repository.userApi as FarmLocalStore).database
        // The hash is taken from the second value of selectedSensor. With no sensor selected,
        // Kotlin's null.hashCode() is 0, so the rows are tagged "0".
        val placeHash = viewModel.selectedSensor.value?.second.hashCode().toString()
        // objectId is sent and looked up as its decimal text, so the stored rows must carry the
        // same text form for the cache query to find them.
        return repository.networkAwareFlow(
            name = "iotLatestObservations",
            remoteRequest = { (repository.api as FarmRemoteDataSource).farmApiMoshi.iotLatestObservations(dataSourceUuid, objectId.toString()) },
            mapper = { response -> (response.body() as List<LatestObservedRespData>?)?.map { it.toDatabaseData(placeHash) } ?: emptyList<LatestObservedEntity>() },
            cacheLoader = { database.latestObservationDao().getLatestObservations(dataSourceUuid, objectId.toString()) },
            cacheSaver = { database.latestObservationDao().insertAll(it as List<LatestObservedEntity>) },
            resultMapper = { it },
        )
    }
}
