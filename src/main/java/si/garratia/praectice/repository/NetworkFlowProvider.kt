package si.garratia.praectice.repository

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.onStart

interface NetworkFlowProvider {

    /**
     * The online check runs once, when this is called, not on each collection. Collectors first
     * see a loading result built with the cache loader, then the collector's output.
     */
    suspend fun <RemoteOutput, LocalOutput, FlowOutput> networkAwareFlow(
        name: String,
        remoteRequest: suspend () -> RemoteOutput,
        mapper: suspend (RemoteOutput) -> LocalOutput,
        cacheLoader: suspend () -> LocalOutput,
        cacheSaver: suspend (LocalOutput) -> Unit,
        resultMapper: suspend (LocalOutput) -> FlowOutput
    ): Flow<Result<FlowOutput>> {
        val connectivityManager =
            splitties.init.appCtx.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

        // No active network, or no capabilities for it, counts as offline. So does a network with
        // none of the four transports below.
        val network = connectivityManager.activeNetwork

        // Online only when there is an active network using one of these transports
        val hasNetwork = network?.let { connectivityManager.getNetworkCapabilities(it) }?.let { networkCapabilities ->
            when {
                networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> true

                networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> true

                networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) -> true

                networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_BLUETOOTH) -> true

                else -> false
            }
        } ?: false

        val operator = CachedRequestCollector(
            hasNetwork = hasNetwork,
            localLoader = cacheLoader,
            remoteUrl = remoteRequest,
            remoteResponseMapper = mapper,
            localSaver = cacheSaver,
            flowMapper = resultMapper
        )

        return flow<Result<FlowOutput>>(operator)
            .onStart {
                // Emitted in onStart, so it always comes before anything the collector emits.
                emit(RemoteData.attachData(loading(), cacheLoader))
            }
    }

    suspend fun <RemoteOutput, FlowOutput> cachedFlow(
        name: String,
        cacheLoader: suspend () -> RemoteOutput,
        resultMapper: (RemoteOutput) -> FlowOutput
    ): Flow<Result<FlowOutput>> = flow<Result<FlowOutput>>(ApiResultCollector(cacheLoader, resultMapper))
        .catch {
            // Any exception from loading or mapping becomes one failed result with no data, and
            // then the flow completes.
            emit(attachData(Status.Failed(-100, it), null))
        }
}
