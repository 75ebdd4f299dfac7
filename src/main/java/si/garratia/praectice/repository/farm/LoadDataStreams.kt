package si.garratia.praectice.repository.farm

import si.garratia.praectice.FarmRepositoryImpl
import si.garratia.praectice.database.daos.getDataStreams

/**
 * Reads the data streams stored for the place hash [placeHash].
 */
class LoadDataStreams(
    private val repository: FarmRepositoryImpl,
    private val placeHash: String,
) : suspend () -> Any? {
    override suspend fun invoke() =
        (repository.userApi as FarmLocalStore).database.datastreamDao().getDataStreams(placeHash)
}
