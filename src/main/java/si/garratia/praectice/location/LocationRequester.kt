/*
 * Turns location updates into a coroutine producer. When invoked with a producer scope, it first
 * checks the fine-location permission and that the GPS provider is enabled, throwing
 * LocationException if either check fails. It then registers a one-second update request with the
 * helper's client on the main looper and suspends until the scope closes.
 */
package si.garratia.praectice.location

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.location.Location
import android.location.LocationManager
import android.os.Looper

import androidx.core.content.ContextCompat

import com.google.android.gms.location.LocationRequest

import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose

/**
 * Registers for location updates that are delivered into the given producer scope, and keeps the
 * registration until the scope is closed.
 */
class LocationRequester(val locationHelper: LocationHelper) : suspend (ProducerScope<Location>) -> Unit {

    override suspend fun invoke(scope: ProducerScope<Location>) {
        if (ContextCompat.checkSelfPermission(splitties.init.appCtx, Manifest.permission.ACCESS_FINE_LOCATION)
                != PackageManager.PERMISSION_GRANTED) {
            throw LocationException()
        }
        val locationManager = splitties.init.appCtx.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        if (!locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            throw LocationException()
        }
        val request = LocationRequest.create().setInterval(1000L).setFastestInterval(1000L)
        val callback = LocationUpdatesCallback(scope)
        locationHelper.client.requestLocationUpdates(request, callback, Looper.getMainLooper())
        // awaitClose keeps the producer suspended. When the collector cancels, this removes the
        // same callback instance registered above, which is what stops the updates.
        val closeAction: () -> Unit = { locationHelper.client.removeLocationUpdates(callback) }
        scope.awaitClose(closeAction)
    }
}
