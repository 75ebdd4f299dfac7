/*
 * Renders one lazy-list row by index, looking the item up in the captured list; pond data is drawn
 * with `PondItem` and a callback that passes the enabled flag to the view model.
 */
package si.garratia.praectice.ui.data.home.details

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import si.garratia.praectice.viewmodels.home.farm.FarmDetailViewModel

internal class PondDetailsItemContent(
    private val items: List<FarmCommonUiData>,
    private val viewModel: FarmDetailViewModel
) : @Composable LazyItemScope.(Int) -> Unit {
    @Composable
    override fun invoke(scope: LazyItemScope, index: Int) {
        val item = items[index]

        // Items that are not `PondUiData` draw nothing in their slot.
        if (item is FarmCommonUiData.PondUiData) {
            // Kept across recompositions until the view model changes
            val pondAction: (Boolean) -> Unit = remember(viewModel) {
                { enabled: Boolean -> viewModel.pondAction(enabled) }
            }

            PondItem(
                pond = item,
                pondAction = pondAction,
            )
        }
    }
}
