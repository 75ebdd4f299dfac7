/*
 * Returns a coroutine block that waits 200 ms and then, only if the key is non-null, animates the
 * list to its last item.
 */
package si.garratia.praectice.ui.components.questionnaire

import androidx.compose.foundation.lazy.LazyListState

import java.util.ArrayList

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

internal fun DelayedScrollEffect(
    key: String?,
    listState: LazyListState,
    items: ArrayList<*>
): suspend CoroutineScope.() -> Unit {
    return {
        delay(200)
        if (key != null) {
            listState.animateScrollToItem(items.lastIndex)
        }
    }
}
