package si.garratia.praectice.repository.farm

import si.garratia.praectice.FarmRepositoryImpl
import si.garratia.praectice.database.daos.insertAll
import si.garratia.praectice.database.data.DataStreamEntity

/**
 * Stores data stream rows, replacing those with the same key.
 */
class SaveDataStreams(private val repository: FarmRepositoryImpl) : suspend (Any?) -> Unit {
    override suspend fun invoke(dataStreams: Any?) =
        (repository.userApi as FarmLocalStore).database.datastreamDao().insertAll(dataStreams as List<DataStreamEntity>)
}
