package si.garratia.praectice.ui.components.calendar.custom

import androidx.compose.foundation.lazy.LazyListState

/**
 * Scrolls with animation to the item just before the first visible one, or to the start of the
 * first item when that one is already first.
 */
internal suspend fun scrollToPreviousItem(state: LazyListState) {
    val previousIndex = (state.firstVisibleItemIndex - 1).coerceAtLeast(0)
    state.animateScrollToItem(previousIndex)
}
