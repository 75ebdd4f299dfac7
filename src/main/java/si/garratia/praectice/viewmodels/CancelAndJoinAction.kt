package si.garratia.praectice.viewmodels

import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelAndJoin

/**
 * Holds one target and cancels it, waiting for it to finish, on every invoke.
 */
class CancelAndJoinAction(private val target: Job) {
    suspend fun invoke() {
        target.cancelAndJoin()
    }
}
