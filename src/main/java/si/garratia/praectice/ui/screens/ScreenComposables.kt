@file:JvmName("ScreenComposables")

package si.garratia.praectice.ui.screens

import androidx.compose.animation.AnimatedContent
import androidx.compose.runtime.Composable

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
    // Navigate goes straight to onNavigate and is never animated; the call repeats on every
    // recomposition while uiState stays Navigate.
    when (uiState) {
        is ScreenUiState.Navigate -> {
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
