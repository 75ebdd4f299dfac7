package si.garratia.praectice.ui.components.calendar.custom

import androidx.compose.foundation.lazy.LazyListState

/**
 * Scrolls with animation to the item just before the first visible one.
 */
internal suspend fun scrollToPreviousItem(state: LazyListState) {
    val previousIndex = state.firstVisibleItemIndex - 1
    state.animateScrollToItem(previousIndex)
}
