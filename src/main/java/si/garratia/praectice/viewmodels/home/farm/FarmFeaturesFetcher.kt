/*
 * Builds, for one kind of farm feature collection, the flow that asks the farm API with the farm's
 * GeoJSON, maps the response body to a stored entity and saves it under a hash of that GeoJSON, or
 * reads the stored entity back. invoke chooses the API call, entity class, DAO read and insert
 * from the kind string alone. The companion's kinds list drives one fetcher per kind, and
 * geoJsonOf pulls the text out of whichever entity the flow yields.
 */
package si.garratia.praectice.viewmodels.home.farm

import kotlinx.coroutines.flow.Flow
import si.garratia.praectice.database.daos.getFields
import si.garratia.praectice.database.daos.getInfrastructure
import si.garratia.praectice.database.daos.getIotDevices
import si.garratia.praectice.database.daos.getPonds
import si.garratia.praectice.database.daos.insert
import si.garratia.praectice.database.data.FieldEntity
import si.garratia.praectice.database.data.InfrastructureEntity
import si.garratia.praectice.database.data.IotDeviceEntity
import si.garratia.praectice.database.data.PondEntity
import si.garratia.praectice.repository.BaseRequest
import si.garratia.praectice.repository.farm.FarmLocalStore
import si.garratia.praectice.repository.farm.FarmRemoteDataSource

/**
 * One of a farm's GeoJSON collections (fields, ponds, infrastructure or IoT devices), asked with
 * the farm's GeoJSON and stored under its hash; offline, the stored collection is read instead.
 */
class FarmFeaturesFetcher(
    private val viewModel: FarmDetailViewModel,
    private val farmJson: String,
    private val kind: String,
) : suspend () -> Flow<BaseRequest<*>> {
    override suspend fun invoke(): Flow<BaseRequest<*>> {
        val repository = viewModel.farmRepository
        // Both casts throw ClassCastException if the repository holds other source types.
        val remote = repository.api as FarmRemoteDataSource
        val database = (repository.userApi as FarmLocalStore).database
        // Same key form as the other caches: the decimal hashCode of the key text.
        val farmHash = farmJson.hashCode().toString()
        // resultMapper passes the stored entity through unchanged, so the result is one of the
        // four entity classes that geoJsonOf reads.
        return repository.networkAwareFlow(
            name = kind,
            remoteRequest = {
                when (kind) {
                    // Any kind not matched by the first three branches, DEVICES included, is sent
                    // as an IoT devices request.
                    FIELDS -> remote.farmApi.fields(farmJson)
                    PONDS -> remote.farmApi.ponds(farmJson)
                    INFRASTRUCTURE -> remote.farmApi.infrastructure(farmJson)
                    else -> remote.farmApi.iotDevices(farmJson)
                }
            },
            mapper = { response ->
                val geoJson = response.body() as String? ?: ""
                when (kind) {
                    // A null body is stored as an empty geoJson string rather than skipped.
                    FIELDS -> FieldEntity(farmHash, geoJson)
                    PONDS -> PondEntity(farmHash, geoJson)
                    INFRASTRUCTURE -> InfrastructureEntity(farmHash, geoJson)
                    else -> IotDeviceEntity(farmHash, geoJson)
                }
            },
            cacheLoader = {
                when (kind) {
                    // The read uses the same farmHash as the saver, so a stored collection is
                    // found again only for identical farm JSON text; the same farm serialized with
                    // another property order hashes differently and misses.
                    FIELDS -> database.fieldDao().getFields(farmHash)
                    PONDS -> database.pondDao().getPonds(farmHash)
                    INFRASTRUCTURE -> database.infrastructureDao().getInfrastructure(farmHash)
                    else -> database.iotDeviceDao().getIotDevices(farmHash)
                }
            },
            cacheSaver = {
                when (it) {
                    is FieldEntity -> database.fieldDao().insert(it)
                    is PondEntity -> database.pondDao().insert(it)
                    is InfrastructureEntity -> database.infrastructureDao().insert(it)
                    is IotDeviceEntity -> database.iotDeviceDao().insert(it)
                }
            },
            resultMapper = { it },
        )
    }

    companion object {
        const val FIELDS = "fields"
        const val PONDS = "ponds"
        const val INFRASTRUCTURE = "infrastructure"
        /**
         * DEVICES has no branch of its own and relies on the else branches.
         */
        const val DEVICES = "iotDevices"
        /**
         * loadFarm launches one task per entry in this order.
         */
        val kinds = listOf(FIELDS, PONDS, INFRASTRUCTURE, DEVICES)

        /**
         * The GeoJSON text of a stored collection, whichever table it comes from.
         */
        fun geoJsonOf(entity: Any?): String? = when (entity) {
            is FieldEntity -> entity.geoJson
            is PondEntity -> entity.geoJson
            is InfrastructureEntity -> entity.geoJson
            is IotDeviceEntity -> entity.geoJson
            else -> null
        }
    }
}
