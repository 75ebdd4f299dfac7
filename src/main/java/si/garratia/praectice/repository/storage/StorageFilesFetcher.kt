package si.garratia.praectice.repository.storage

import si.garratia.praectice.FarmRepositoryImpl
import si.garratia.praectice.repository.RemoteDataSource
import si.garratia.praectice.network.api.StorageApi

class StorageFilesFetcher(
    private val holder: FarmRepositoryImpl,
    private val apiKey: String,
) {

    /**
     * Unwraps the repository and its remote source to reach StorageApi; any other holder shape throws ClassCastException.
     */
    suspend operator fun invoke() = ((holder.api as RemoteDataSource).api as StorageApi).allFiles(apiKey)

}
