/*
 * Runs the given action unchanged, in the caller's coroutine context.
 */
package si.garratia.praectice.viewmodels.questionnaire

internal suspend fun invokeActionCoroutine(
    onAction: () -> Unit
) {
    onAction.invoke()
}
