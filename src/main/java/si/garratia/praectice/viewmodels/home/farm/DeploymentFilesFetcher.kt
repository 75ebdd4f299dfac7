package si.garratia.praectice.viewmodels.home.farm

import kotlinx.coroutines.flow.Flow
import si.garratia.praectice.R
import si.garratia.praectice.repository.BaseRequest
import si.garratia.praectice.repository.storage.StorageFilesFetcher

/**
 * Lists the files of the storage's Deployment folder, sending the read API key from the
 * resources.
 */
class DeploymentFilesFetcher(private val viewModel: FarmViewModel) : suspend () -> Flow<BaseRequest<*>> {
    override suspend fun invoke(): Flow<BaseRequest<*>> {
        val apiKey = splitties.init.appCtx.getString(R.string.read_api_key)
        return viewModel.storageRepository.requestFlow(
            "allFiles",
            { StorageFilesFetcher(viewModel.storageRepository, apiKey)() },
            { it.body() as List<*>? }
        )
    }
}
