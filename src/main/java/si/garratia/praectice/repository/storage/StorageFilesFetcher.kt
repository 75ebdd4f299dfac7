package si.garratia.praectice.repository.storage

import si.garratia.praectice.FarmRepositoryImpl
import si.garratia.praectice.repository.RemoteDataSource
import si.garratia.praectice.network.api.StorageApi

class StorageFilesFetcher(
    private val repository: FarmRepositoryImpl,
    private val apiKey: String,
) {

    /**
     * Unwraps the repository and its remote source to reach StorageApi; any other repository shape throws ClassCastException.
     */
    suspend operator fun invoke() = ((repository.api as RemoteDataSource).api as StorageApi).allFiles(apiKey)

}
