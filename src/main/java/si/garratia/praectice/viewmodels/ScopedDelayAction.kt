package si.garratia.praectice.viewmodels

import kotlinx.coroutines.A
import kotlinx.coroutines.d0

/**
 * Holds one target and hands it to A.f on every invoke.
 */
class ScopedDelayAction(private val target: d0) {
    suspend fun invoke() {
        A.f(target)
    }
}
