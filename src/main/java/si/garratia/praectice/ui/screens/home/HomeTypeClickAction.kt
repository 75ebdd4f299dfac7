/*
 * Builds a click handler that writes the given HomeUiType into farmViewModel.uiType, so the type
 * is fixed when the handler is built, not when it runs.
 */
package si.garratia.praectice.ui.screens.home

import si.garratia.praectice.ui.data.home.HomeUiType
import si.garratia.praectice.viewmodels.home.farm.FarmViewModel

fun HomeTypeClickAction(
    farmViewModel: FarmViewModel,
    uiType: HomeUiType,
): () -> Unit =
    {
        when (uiType) {
            HomeUiType.FarmList -> farmViewModel.uiType.value = HomeUiType.FarmList
            HomeUiType.Settings -> farmViewModel.uiType.value = HomeUiType.Settings
        }
    }
