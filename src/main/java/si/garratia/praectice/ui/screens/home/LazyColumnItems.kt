/*
 * Builds a LazyListScope block that adds one item per farms entry, drawn by LazyItemContent, while
 * ListItemKey gives every item a null content type.
 */
package si.garratia.praectice.ui.screens.home

import androidx.compose.foundation.lazy.LazyListScope
import si.garratia.praectice.ui.navigation.graphs.NavGraphCallback

fun LazyColumnItems(
    navigator: NavGraphCallback,
    farms: List<Any>,
): LazyListScope.() -> Unit =
    {
        items(
            farms.size,
            itemContent = LazyItemContent(farms, navigator),
            contentType = ListItemKey(farms),
        )
    }
