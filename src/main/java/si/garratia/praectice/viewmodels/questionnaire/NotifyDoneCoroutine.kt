/*
 * Runs the completion callback in the caller's context and discards its result.
 */
package si.garratia.praectice.viewmodels.questionnaire

internal suspend fun notifyDoneCoroutine(onDone: () -> Any?) {
    onDone.invoke()
}
