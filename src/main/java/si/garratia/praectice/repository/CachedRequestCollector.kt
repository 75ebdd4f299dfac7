/*
 * Emits a loading state, then one result for a request backed by local data, choosing between
 * local data and the network. Without network only cached data is reported, and always inside
 * FailedRequest. With network, a successful response is mapped by remoteResponseMapper, saved by
 * localSaver and passed through flowMapper before SuccessRequest is emitted. A failed response
 * emits UnauthorizedRequest, or FailedRequest carrying any cached data.
 */
package si.garratia.praectice.repository

import android.util.Log
import kotlinx.coroutines.flow.FlowCollector
import retrofit2.Response
import si.garratia.praectice.network.data.ErrorBodyData
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi

class CachedRequestCollector(
    private val hasNetwork: Boolean,
    private val localLoader: suspend () -> Any?,
    private val remoteRequest: suspend () -> Response<*>,
    private val remoteResponseMapper: suspend (Response<*>) -> Any?,
    private val localSaver: suspend (Any?) -> Unit,
    private val flowMapper: suspend (Any?) -> Any?,
) {
    private val TAG = "PraecticeRepository"

    suspend fun collect(collector: FlowCollector<BaseRequest<*>>) {
        collector.emit(LoadingRequest())
        // When hasNetwork is false, no network call is made and only localLoader's local data is
        // emitted.
        if (!hasNetwork) {
            // Unlike the failure path below, an exception from localLoader here is not caught and
            // reaches the caller.
            val cachedData = localLoader()
            if (cachedData == null) {
                collector.emit(FailedRequest("Data is null"))
            } else {
                collector.emit(FailedRequest("No Internet Connection", data = cachedData))
            }
            return
        }

        val response = remoteRequest()
        // On success the mapped result is saved first. What flowMapper returns for it is then
        // emitted, not the remoteResponseMapper output itself.
        if (response.raw().isSuccessful) {
            val transformed = remoteResponseMapper(response)

            // localSaver runs before the emit, so a saver that throws means no SuccessRequest is
            // emitted.
            localSaver(transformed)
            val responseData = flowMapper(transformed)
            collector.emit(SuccessRequest(responseData))

            return
        }

        val responseCode = response.code()

        Log.e(TAG, "ERROR, not successfull: $responseCode, ${response.raw()}")

        // string() consumes the body, so it is read only once and that text is reused for logging
        // and parsing.
        val errorBody = response.errorBody()?.string()
        Log.e(TAG, "ERROR body: $errorBody")

        var errorBodyData: ErrorBodyData? = null
        errorBody?.let {
            errorBodyData = try {
                val moshi = Moshi.Builder().add(com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory()).build()
                val adapter: JsonAdapter<ErrorBodyData> = moshi.adapter<ErrorBodyData>(ErrorBodyData::class.java)
                adapter.fromJson(it)
            } catch (t: Throwable) {
                Log.e("Utils", "fromJson: ${t.message}")
                null
            }
        }

        val errorData = errorBodyData?.message ?: response.raw().message.ifEmpty { "$responseCode, ${response.raw()}" }

        // The failed request falls back to the locally available data
        val cachedData = try {
            localLoader()
        } catch (ex: Throwable) {
            Log.e("doRequestWithCache", "getCachedData: ${ex.message}")
            null
        }

        // On 401 or 403 the cached data is not attached; only other failures carry it.
        if(responseCode == 403 || responseCode == 401) {
            collector.emit(UnauthorizedRequest(errorMessage = errorData))
        } else {
            collector.emit(FailedRequest(errorMessage = errorData, data = cachedData))
        }
    }
}
