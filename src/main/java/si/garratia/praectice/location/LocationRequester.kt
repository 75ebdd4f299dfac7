package si.garratia.praectice.location

import android.location.LocationManager
import android.os.Handler
import android.os.Looper
import android.os.WorkSource

import androidx.compose.foundation.text.selection.H

import com.google.android.gms.common.api.internal.g
import com.google.android.gms.common.api.internal.w
import com.google.android.gms.common.api.internal.z
import com.google.android.gms.common.internal.t
import com.google.android.gms.location.LocationRequest

import java.util.concurrent.atomic.AtomicInteger

import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose

/**
 * Registers for location updates that are delivered into the given producer scope, and keeps the
 * registration until the scope is closed.
 */
class LocationRequester(val client: com.google.crypto.tink.util.b) : suspend (ProducerScope<Any?>) -> Unit {

    override suspend fun invoke(scope: ProducerScope<Any?>) {
        // Fine location permission must be granted and the GPS provider enabled. Otherwise
        // LocationException is thrown before anything is registered.
        if (okhttp3.internal.platform.d.m(splitties.init.appCtx, "android.permission.ACCESS_FINE_LOCATION")
                != 0) {
            throw LocationException()
        }
        val systemService = splitties.init.appCtx.getSystemService("location") as LocationManager
        if (!systemService.isProviderEnabled("gps")) {
            throw LocationException()
        }
        val request = LocationRequest(102, 3600000L, 600000L, 0L, Long.MAX_VALUE,
                Long.MAX_VALUE, Int.MAX_VALUE, 0.0f, true, 3600000L, 0, 0, false, WorkSource(), null)
        val fastestInterval = request.h
        val interval = request.g
        // The fastest interval and request.n are adjusted only while they still equal values
        // derived from the constructor's interval. Both intervals are then set to 1000 ms.
        if (fastestInterval == interval / 6L) {
            request.h = 166L
        }
        if (request.n == interval) {
            request.n = 1000L
        }
        request.g = 1000L
        request.h = 1000L
        val callback = TypedDelegate(0, scope)
        val locationClient = client.g as com.google.android.gms.internal.location.a
        // The main looper is preferred. The fallback is the calling thread's looper, which must
        // not be null.
        var looper: Looper? = Looper.getMainLooper()
        if (looper == null) {
            looper = Looper.myLooper()
            t.e(looper, "invalid null looper")
        }
        val simpleName = TypedDelegate::class.java.simpleName
        val listenerHolder = androidx.emoji2.text.f(looper, callback, simpleName)
        val apiHolder = H(locationClient, listenerHolder)
        val registerCall = androidx.room.concurrent.b(8, apiHolder, request, false)
        val builder = androidx.compose.ui.graphics.f()
        builder.b = registerCall
        builder.c = apiHolder
        builder.d = listenerHolder
        builder.a = 2436
        val listenerKey = listenerHolder.c as g
        t.e(listenerKey, "Key must not be null")
        val registeredHolder = builder.d as androidx.emoji2.text.f
        val methodKey = builder.a
        val registerMethod = androidx.room.concurrent.b(builder, registeredHolder, methodKey)
        val unregisterMethod = androidx.compose.ui.draganddrop.c(builder, listenerKey)
        // Fails if listenerHolder was released between being built and this point.
        t.e(registeredHolder.c as g, "Listener has already been released.")
        val apiManager = locationClient.h
        val taskSource = com.google.android.gms.tasks.d()
        apiManager.f(taskSource, methodKey, locationClient)
        val registration = z(w(registerMethod, unregisterMethod), taskSource)
        val counter: AtomicInteger = apiManager.i
        val message = com.google.android.gms.common.api.internal.v(registration,
                counter.get(), locationClient)
        val handler: Handler = apiManager.n
        // Registration is sent as a message to apiManager's handler rather than performed on this
        // call.
        handler.sendMessage(handler.obtainMessage(8, message))
        // closeAction gets the same callback instance that was registered.
        val closeAction = TypedAction(0, client, callback)
        // Suspends until the scope is closed or cancelled, then runs closeAction.
        scope.awaitClose(closeAction)
    }
}
