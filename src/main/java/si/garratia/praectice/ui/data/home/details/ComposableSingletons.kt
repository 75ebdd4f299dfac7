package si.garratia.praectice.ui.data.home.details

import androidx.compose.runtime.Composable

// Content slot that takes a list and shows nothing
internal val emptyListContent: @Composable (List<*>) -> Unit = {
}

// Content slot that shows nothing
internal val emptyContent: @Composable () -> Unit = {
}
