/*
 * Serves as a coroutine body that sends one stored Location into the producer's channel,
 * suspending while the channel cannot accept it.
 */
package si.garratia.praectice.location

import android.location.Location

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.ProducerScope

class LocationSenderCoroutine(
    val channel: ProducerScope<Location>,
    val location: Location
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        channel.send(location)
    }
}
