/*
 * Turns one Retrofit call into a short series of BaseRequest states for a Flow collector. The
 * caller supplies block, which makes the call, and transform, which maps a successful response to
 * the payload. collect emits the loading state before block runs and then one result state. For
 * error messages, a message parsed from the server's JSON error body is preferred over the HTTP
 * status message.
 */
package si.garratia.praectice.repository

import android.util.Log
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import kotlinx.coroutines.flow.FlowCollector
import retrofit2.Response
import si.garratia.praectice.network.data.ErrorBodyData

class ApiResultCollector(
    private val block: suspend () -> Response<*>,
    private val transform: (Response<*>) -> Any?,
) {
    private val TAG = "PraecticeRepository"

    /**
     * Emits LoadingRequest first, then one result: SuccessRequest on success, UnauthorizedRequest for
     * 401/403, FailedRequest for other failures. Exceptions from block or transform reach the
     * caller.
     */
    suspend fun collect(collector: FlowCollector<BaseRequest<*>>) {
        collector.emit(LoadingRequest())

        val response = block()

        val responseCode = response.code()

        // isSuccessful follows OkHttp, so any code from 200 to 299 counts as success.
        if (response.raw().isSuccessful) {
            val transformed = transform(response)
            collector.emit(SuccessRequest(transformed))
        } else {
            Log.e(TAG, "ERROR, not successfull: $responseCode, ${response.raw()}")

            // string() consumes the body, so it is read once here and the same text is reused for
            // logging, parsing and FailedRequest.
            val errorBody = response.errorBody()?.string()
            Log.e(TAG, "ERROR body: $errorBody")

            var errorBodyData: ErrorBodyData? = null
            errorBody?.let {
                errorBodyData = try {
                    // A new Moshi instance is built for each failed call. A body that is not valid
                    // ErrorBodyData JSON is only logged and leaves errorBodyData null.
                    val moshi = Moshi.Builder().add(com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory()).build()
                    val adapter: JsonAdapter<ErrorBodyData> = moshi.adapter<ErrorBodyData>(ErrorBodyData::class.java)
                    adapter.fromJson(it)
                } catch (t: Throwable) {
                    Log.e("Utils", "fromJson: ${t.message}")
                    null
                }
            }

            // Example: a 500 whose body parses with message "x" gives "x". With no usable body,
            // the status message is used, and only if that is empty does it fall back to the code
            // plus the raw response text.
            val errorData = errorBodyData?.message ?: response.raw().message.ifEmpty { "$responseCode, ${response.raw()}" }
            if(responseCode == 403 || responseCode == 401) {
                collector.emit(UnauthorizedRequest(errorMessage = errorData))
            } else {
                collector.emit(FailedRequest(errorMessage = errorData, errorBody = errorBody))
            }
        }
    }
}
