package si.garratia.praectice.viewmodels.home.farm

import kotlinx.coroutines.flow.Flow
import si.garratia.praectice.database.daos.getFarms
import si.garratia.praectice.database.daos.insert
import si.garratia.praectice.database.data.FarmEntity
import si.garratia.praectice.repository.BaseRequest
import si.garratia.praectice.repository.farm.FarmLocalStore
import si.garratia.praectice.repository.farm.FarmRemoteDataSource

/**
 * The user's farms as GeoJSON from dst/farms/{user}, stored under the user name's hash and shown
 * as farm cards; offline, the stored GeoJSON is read instead.
 */
class FarmsFetcher(private val viewModel: FarmViewModel) : suspend () -> Flow<BaseRequest<*>> {
    override suspend fun invoke(): Flow<BaseRequest<*>> {
        val repository = viewModel.farmRepository
        val userName = viewModel.settingsManager.userName
        // Same key form as the other caches: the decimal hashCode of the key text.
        val userNameHash = userName.hashCode().toString()
        val database = (repository.userApi as FarmLocalStore).database
        return repository.networkAwareFlow(
            name = "farms",
            remoteRequest = { (repository.api as FarmRemoteDataSource).farmApi.farms(userName) },
            mapper = { response -> FarmEntity(userNameHash, response.body() as String? ?: "") },
            cacheLoader = { database.farmDao().getFarms(userNameHash) },
            cacheSaver = { database.farmDao().insert(it as FarmEntity) },
            resultMapper = { viewModel.toFarms(it as FarmEntity?) },
        )
    }
}
