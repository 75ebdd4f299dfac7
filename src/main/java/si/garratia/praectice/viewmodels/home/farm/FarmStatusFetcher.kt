/*
 * Builds the flow that fetches every data stream's status and keeps it in the local database. It
 * takes the repository and its database from FarmDetailViewModel and hands networkAwareFlow the
 * remote call, the mapping of the response to StatusEntity rows, and the cache reader and writer;
 * the rows pass on unchanged.
 */
package si.garratia.praectice.viewmodels.home.farm

import kotlinx.coroutines.flow.Flow
import si.garratia.praectice.database.daos.getFarmStatus
import si.garratia.praectice.database.daos.insertAll
import si.garratia.praectice.database.data.StatusEntity
import si.garratia.praectice.network.data.status.StatusRespData
import si.garratia.praectice.network.data.status.toDatabaseData
import si.garratia.praectice.repository.BaseRequest
import si.garratia.praectice.repository.farm.FarmLocalStore
import si.garratia.praectice.repository.farm.FarmRemoteDataSource

/**
 * The latest value of every data stream with its categories' status; stored, and read back
 * offline.
 */
class FarmStatusFetcher(private val viewModel: FarmDetailViewModel) : suspend () -> Flow<BaseRequest<*>> {
    override suspend fun invoke(): Flow<BaseRequest<*>> {
        val repository = viewModel.farmRepository
        // The database is reached through userApi, which must be a FarmLocalStore or the cast
        // throws.
        val database = (repository.userApi as FarmLocalStore).database
        return repository.networkAwareFlow(
            name = "status",
            remoteRequest = { (repository.api as FarmRemoteDataSource).statusApi.getStatus() },
            mapper = { response -> (response.body() as List<StatusRespData>?)?.map { it.toDatabaseData() } ?: emptyList<StatusEntity>() },
            cacheLoader = { database.farmStatusDao().getFarmStatus() },
            cacheSaver = { database.farmStatusDao().insertAll(it as List<StatusEntity>) },
            resultMapper = { it },
        )
    }
}
