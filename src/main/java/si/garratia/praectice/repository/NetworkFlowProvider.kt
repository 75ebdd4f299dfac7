/*
 * Wraps Retrofit calls in cold flows of BaseRequest results. networkAwareFlow checks for an active
 * network, then gives that flag and the five lambdas to a CachedRequestCollector, which emits into
 * the flow. requestFlow skips the check and cache and uses an ApiResultCollector. Both pass
 * exceptions to a new FlowErrorHandler.
 */
package si.garratia.praectice.repository

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import retrofit2.Response

interface NetworkFlowProvider {

    /**
     * The online check runs once, when this is called, not on each collection. Collectors see the
     * collector's output; an exception on the way becomes one failed result.
     */
    suspend fun networkAwareFlow(
        name: String,
        remoteRequest: suspend () -> Response<*>,
        mapper: suspend (Response<*>) -> Any?,
        cacheLoader: suspend () -> Any?,
        cacheSaver: suspend (Any?) -> Unit,
        resultMapper: suspend (Any?) -> Any?
    ): Flow<BaseRequest<*>> {
        // Gets the service through splitties' application context, so callers pass no Context.
        val connectivityManager =
            splitties.init.appCtx.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

        // This is null when there is no default network, and the elvis below then yields false.
        val network = connectivityManager.activeNetwork

        // Online only when there is an active network using one of these transports
        val hasNetwork = network?.let { connectivityManager.getNetworkCapabilities(it) }?.let { networkCapabilities ->
            when {
                networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> true

                networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> true

                networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) -> true

                // Only transports are tested, not capabilities such as internet access. For
                // example, a Wi-Fi-only network is true, while one with none of these four
                // transports is false.
                networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_BLUETOOTH) -> true

                else -> false
            }
        } ?: false

        val requestCollector = CachedRequestCollector(
            hasNetwork = hasNetwork,
            localLoader = cacheLoader,
            remoteRequest = remoteRequest,
            remoteResponseMapper = mapper,
            localSaver = cacheSaver,
            flowMapper = resultMapper
        )

        // catch sees only exceptions thrown upstream by the collector, not by downstream
        // collectors. It receives the FlowCollector, so the handler can emit.
        return flow<BaseRequest<*>> { requestCollector.collect(this) }
            .catch { FlowErrorHandler().handle(this, it) }
    }

    /**
     * A new ApiResultCollector is built on every collection, so each collection runs the request
     * again.
     */
    suspend fun requestFlow(
        name: String,
        request: suspend () -> Response<*>,
        resultMapper: (Response<*>) -> Any?
    ): Flow<BaseRequest<*>> = flow<BaseRequest<*>> { ApiResultCollector(request, resultMapper).collect(this) }
        .catch {
            FlowErrorHandler().handle(this, it)
        }
}
