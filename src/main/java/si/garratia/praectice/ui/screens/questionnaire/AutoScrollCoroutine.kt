/*
 * Suspending block that waits 300 ms, then animates the scroll state down to its maximum offset.
 */
package si.garratia.praectice.ui.screens.questionnaire

import androidx.compose.animation.core.tween
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.gestures.animateScrollBy
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

class AutoScrollCoroutine(
    private val scrollState: ScrollState,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(coroutineScope: CoroutineScope) {
        // Scroll all the way down after a short delay.
        delay(300)
        // The scroll is relative, so value 200 and maxValue 900 give a 700 px scroll with the
        // default tween.
        scrollState.animateScrollBy((scrollState.maxValue - scrollState.value).toFloat(), tween())
    }
}
