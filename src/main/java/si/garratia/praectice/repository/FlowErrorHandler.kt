/*
 * Logs a thrown cause and emits it as FailedRequest; a cause without a message gives the text
 * "null".
 */
package si.garratia.praectice.repository

import android.util.Log
import kotlinx.coroutines.flow.FlowCollector

class FlowErrorHandler {
    private val TAG = "PraecticeRepository"

    suspend fun handle(collector: FlowCollector<BaseRequest<*>>, cause: Throwable) {
        Log.e(TAG, "ERROR: ${cause.message}")
        collector.emit(FailedRequest(cause.message.toString()))
    }
}
