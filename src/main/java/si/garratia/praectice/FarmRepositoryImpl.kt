package si.garratia.praectice

import si.garratia.praectice.network.api.LoginApi
import si.garratia.praectice.network.api.UserApi
import si.garratia.praectice.repository.NetworkFlowProvider
import si.garratia.praectice.repository.farm.FarmEntityListMapper
import si.garratia.praectice.repository.farm.FetchIotDataStreams
import si.garratia.praectice.repository.farm.LoadFarmsByGeoHash
import si.garratia.praectice.repository.farm.MapDataStreams
import si.garratia.praectice.repository.farm.SaveFarms
import si.garratia.praectice.settings.SettingsManager

class FarmRepositoryImpl : NetworkFlowProvider {
    val primaryDependency: Any?
    val secondaryDependency: Any?

    constructor(primaryDependency: Any?, secondaryDependency: Any?) {
        this.primaryDependency = primaryDependency
        this.secondaryDependency = secondaryDependency
    }

    constructor(api: LoginApi, userApi: UserApi) {
        primaryDependency = api
        secondaryDependency = userApi
    }

    /**
     * Here primaryDependency holds the SettingsManager and secondaryDependency holds the delegate,
     * the reverse of the API constructor's slot order.
     */
    constructor(delegate: FarmRepositoryImpl, settingsManager: SettingsManager) {
        primaryDependency = settingsManager
        secondaryDependency = delegate
    }

    suspend fun fetchIotDataStreams(iotDataStreamsCacheKey: String): Any? {
        // The key is the string's hashCode in decimal, so "ab" gives 97*31+98 = "3105". It can be
        // negative, and strings with the same hash share a key.
        val geoHashKey = iotDataStreamsCacheKey.hashCode().toString()
        return networkAwareFlow(
            cacheKey = "iotDataStreams",
            storeFsCache = FetchIotDataStreams(this, iotDataStreamsCacheKey),
            sourceOfTruth = MapDataStreams(geoHashKey),
            saveInDb = LoadFarmsByGeoHash(this, geoHashKey),
            mapper = SaveFarms(this),
            forceRefresh = FarmEntityListMapper(2)
        )
    }

}
