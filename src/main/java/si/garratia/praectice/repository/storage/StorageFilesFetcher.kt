package si.garratia.praectice.repository.storage

import com.google.crypto.tink.util.b
import si.garratia.praectice.network.api.StorageApi

class StorageFilesFetcher(
    private val holder: b,
    private val directory: String,
) {

    /**
     * Unwraps two b layers to reach StorageApi; any other holder shape throws ClassCastException.
     */
    suspend operator fun invoke() = ((holder.g_2 as b).g_2 as StorageApi).allFiles(directory)

}
