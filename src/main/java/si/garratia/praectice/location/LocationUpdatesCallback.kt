package si.garratia.praectice.location

import android.location.Location
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationResult
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.launch

/**
 * Sends each fix the fused client delivers into [scope], the flow LocationRequester produces.
 */
class LocationUpdatesCallback(private val scope: ProducerScope<Location>) : LocationCallback() {
    override fun onLocationResult(result: LocationResult) {
        result.lastLocation?.let { scope.launch(block = LocationSenderCoroutine(scope, it)) }
    }
}
