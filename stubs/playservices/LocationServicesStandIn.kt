package stubs.playservices

import android.app.Activity
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.location.LocationListener
import android.location.LocationManager
import android.os.Looper
import android.provider.Settings
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.common.api.Status
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest
import com.google.android.gms.location.LocationSettingsResponse
import com.google.android.gms.location.LocationSettingsResult
import com.google.android.gms.location.LocationSettingsStatusCodes
import com.google.android.gms.location.SettingsClient
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import java.lang.reflect.Proxy
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements

/**
 * Stand-in for Play services location under Robolectric, where Play services can't run: the fused
 * location client and the settings client that LocationServices hands out pass on to the device's
 * LocationManager (Robolectric's, which a test feeds with fixes and whose providers it switches on
 * and off). Only the members the app calls are stood in; any other throws. Registered with
 * shadows=stubs.playservices.LocationServicesStandIn and
 * instrumentedPackages=com.google.android.gms.location (robolectric.properties).
 */
@Implements(LocationServices::class)
class LocationServicesStandIn {
    companion object {
        @JvmStatic
        @Implementation
        fun getFusedLocationProviderClient(context: Context): FusedLocationProviderClient =
            FusedLocationStandIn(context.getSystemService(LocationManager::class.java)!!)

        @JvmStatic
        @Implementation
        fun getSettingsClient(activity: Activity): SettingsClient = SettingsStandIn(activity)
    }
}

/**
 * Updates from the GPS and the network provider, the two that the fused provider combines: each fix
 * reaches the callback as a LocationResult on the given looper, until the callback is removed.
 */
private class FusedLocationStandIn(private val manager: LocationManager) : FusedLocationProviderClient by unsupported() {
    private val listeners = HashMap<LocationCallback, LocationListener>()

    override fun requestLocationUpdates(request: LocationRequest, callback: LocationCallback, looper: Looper?): Task<Void> {
        removeLocationUpdates(callback)
        val listener = LocationListener { callback.onLocationResult(LocationResult.create(listOf(it))) }
        synchronized(listeners) { listeners[callback] = listener }
        for (provider in listOf(LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER)) {
            manager.requestLocationUpdates(provider, request.intervalMillis, request.minUpdateDistanceMeters, listener, looper ?: Looper.myLooper()!!)
        }
        return Tasks.forResult(null)
    }

    override fun removeLocationUpdates(callback: LocationCallback): Task<Void> {
        synchronized(listeners) { listeners.remove(callback) }?.let(manager::removeUpdates)
        return Tasks.forResult(null)
    }
}

/**
 * The settings check answers from the providers: with GPS on (the app asks for high accuracy) it
 * succeeds; with GPS off it fails with a resolution that opens the device's location settings.
 */
private class SettingsStandIn(private val activity: Activity) : SettingsClient by unsupported() {
    override fun checkLocationSettings(request: LocationSettingsRequest): Task<LocationSettingsResponse> {
        val manager = activity.getSystemService(LocationManager::class.java)!!
        if (manager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            // The app reads nothing of a success but the success itself: no provider states.
            return Tasks.forResult(LocationSettingsResponse(LocationSettingsResult(Status.RESULT_SUCCESS, null)))
        }
        val settings = PendingIntent.getActivity(activity, 0, Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS), PendingIntent.FLAG_IMMUTABLE)
        return Tasks.forException(ResolvableApiException(Status(LocationSettingsStatusCodes.RESOLUTION_REQUIRED, "Location is off", settings)))
    }
}

/** An interface whose every member throws: the members the app doesn't call. */
private inline fun <reified T> unsupported(): T =
    Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, method, _ ->
        throw UnsupportedOperationException("${method.name} is not stood in")
    } as T
