/*
 * Scrolls the months list, with animation, to the item just after the first visible one.
 */
package si.garratia.praectice.ui.components.calendar.custom

import androidx.compose.foundation.lazy.LazyListState

internal suspend fun ScrollNextCoroutine(listState: LazyListState) {
	val lastVisibleIndex = listState.firstVisibleItemIndex
	val nextIndex = lastVisibleIndex + 1
	listState.animateScrollToItem(nextIndex)
}
