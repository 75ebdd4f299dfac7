/*
 * Builds the content lambda for an animated home screen: the target HomeUiType picks FarmsList or
 * FooterActions, and both get the same padding, view model and navigator.
 */
package si.garratia.praectice.ui.screens.home

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import si.garratia.praectice.ui.data.home.HomeUiType
import si.garratia.praectice.ui.navigation.graphs.NavGraphCallback
import si.garratia.praectice.viewmodels.home.farm.FarmViewModel

fun AnimatedHomeContent(
    padding: PaddingValues,
    farmViewModel: FarmViewModel,
    navigator: NavGraphCallback,
): @Composable() (AnimatedContentScope.(targetState: HomeUiType) -> Unit) =
    { uiType ->

        when (uiType) {

            HomeUiType.FarmList -> FarmsList(padding, farmViewModel, navigator)
            // Settings maps to FooterActions, and each branch emits exactly one composable.
            HomeUiType.Settings -> FooterActions(padding, farmViewModel, navigator)
        }
    }
