package si.garratia.praectice.viewmodels.questionnaire

import si.garratia.praectice.location.DispatchAction

/**
 * Runs onDone on whatever dispatcher the caller picked; no other work.
 */
internal suspend fun notifyDoneCoroutine(onDone: DispatchAction) {
    onDone.invoke()
}
