/*
 * Fetches IoT data streams for a place through the inherited networkAwareFlow, wiring a remote
 * fetch, a mapper, a cache loader and a cache saver around a key taken from the place string's
 * hash. The two untyped slots, api and userApi, hold different objects depending on which
 * constructor ran, so readers must cast them.
 */
package si.garratia.praectice

import si.garratia.praectice.network.api.LoginApi
import si.garratia.praectice.network.api.UserApi
import si.garratia.praectice.repository.NetworkFlowProvider
import si.garratia.praectice.repository.farm.FarmEntityListMapper
import si.garratia.praectice.repository.farm.FetchIotDataStreams
import si.garratia.praectice.repository.farm.LoadDataStreams
import si.garratia.praectice.repository.farm.MapDataStreams
import si.garratia.praectice.repository.farm.SaveDataStreams
import si.garratia.praectice.settings.SettingsManager

class FarmRepositoryImpl : NetworkFlowProvider {
    val api: Any?
    val userApi: Any?

    constructor(api: Any?, userApi: Any?) {
        this.api = api
        this.userApi = userApi
    }

    /**
     * This typed overload stores values exactly as the untyped one does, and calls passing a
     * LoginApi and a UserApi resolve here.
     */
    constructor(api: LoginApi, userApi: UserApi) {
        this.api = api
        this.userApi = userApi
    }

    /**
     * Here api holds the SettingsManager and userApi holds the delegate,
     * the reverse of the API constructor's slot order.
     */
    constructor(delegate: FarmRepositoryImpl, settingsManager: SettingsManager) {
        api = settingsManager
        userApi = delegate
    }

    suspend fun fetchIotDataStreams(placeJson: String): Any? {
        // The key is the decimal text of String.hashCode, so equal strings share a key and the key
        // can be negative; "a" hashes to 97 and gives "97".
        val placeHash = placeJson.hashCode().toString()
        return networkAwareFlow(
            name = "iotDataStreams",
            remoteRequest = FetchIotDataStreams(this, placeJson),
            mapper = MapDataStreams(placeHash),
            cacheLoader = LoadDataStreams(this, placeHash),
            cacheSaver = SaveDataStreams(this),
            resultMapper = FarmEntityListMapper(2)
        )
    }

}
