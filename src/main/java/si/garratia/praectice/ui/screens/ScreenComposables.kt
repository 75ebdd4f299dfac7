/*
 * Decides how a screen presents its ScreenUiState. A Navigate state is handed to the navigation
 * callback as graph, destination, pop flag and data. Every other state goes to
 * ScreenContentRenderer inside AnimatedContent, which animates between states whenever uiState
 * changes. The callbacks are forwarded unchanged, so the renderer picks which ones a given state
 * uses.
 */
@file:JvmName("ScreenComposables")

package si.garratia.praectice.ui.screens

import androidx.compose.animation.AnimatedContent
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect

import si.garratia.praectice.ui.data.ScreenUiState
import si.garratia.praectice.ui.navigation.data.NavData

@Composable
internal fun ScreenContent(
    uiState: ScreenUiState,
    onErrorButtonClick: () -> Unit,
    onSuccessButtonClick: () -> Unit,
    onSuccessButton1Click: (Any?) -> Unit,
    onSuccessButton2Click: (Any?) -> Unit,
    onLoadingClose: () -> Unit,
    onErrorClose: () -> Unit,
    onSuccessClose: () -> Unit,
    onNavigate: Function4<String?, String?, Boolean, NavData?, Any>,
    uiContent: @Composable () -> Unit,
) {
    // Navigate goes to onNavigate and is never animated; the effect is keyed on the state, so a
    // recomposition while uiState stays the same Navigate does not navigate again.
    when (uiState) {
        is ScreenUiState.Navigate -> LaunchedEffect(uiState) {
            onNavigate(
                uiState.graph,
                uiState.dest,
                uiState.pop,
                uiState.data,
            )
        }

        else -> AnimatedContent(
            targetState = uiState,
            label = "",
        ) { state ->
            ScreenContentRenderer(
                state,
                loadingClose = onLoadingClose,
                errorButtonClick = onErrorButtonClick,
                errorClose = onErrorClose,
                uiContent = uiContent,
                successButtonClick = onSuccessButtonClick,
                successClose = onSuccessClose,
                successButton1Click = onSuccessButton1Click,
                successButton2Click = onSuccessButton2Click,
            )
        }
    }
}
