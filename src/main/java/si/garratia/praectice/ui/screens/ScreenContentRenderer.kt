/*
 * Maps each drawable ScreenUiState to what the screen shows: a loading, error, success or
 * two-button dialog, or the screen's own content for Ui. Each dialog receives only the callbacks
 * that belong to its state. Button labels fall back to default string resources when the state
 * carries -1.
 */
package si.garratia.praectice.ui.screens

import androidx.compose.runtime.Composable
import si.garratia.praectice.R
import si.garratia.praectice.ui.components.ErrorDialog
import si.garratia.praectice.ui.components.LoadingDialog
import si.garratia.praectice.ui.components.SuccessDialog
import si.garratia.praectice.ui.components.TwoButtonDialog
import si.garratia.praectice.ui.data.ScreenUiState

@Composable
internal fun ScreenContentRenderer(
    state: ScreenUiState,
    loadingClose: () -> Unit,
    errorButtonClick: () -> Unit,
    errorClose: () -> Unit,
    uiContent: @Composable () -> Unit,
    successButtonClick: () -> Unit,
    successClose: () -> Unit,
    successButton1Click: (Any?) -> Unit,
    successButton2Click: (Any?) -> Unit,
) {
    when (state) {
        is ScreenUiState.Loading -> {
            LoadingDialog(0, loadingClose)
        }

        is ScreenUiState.Error -> {
            ErrorDialog(
                state.errorStr,
                state.buttonTextResId,
                errorButtonClick,
                errorClose,
            )
        }

        is ScreenUiState.Ui -> {
            uiContent()
        }

        is ScreenUiState.Success<*> -> {
            SuccessDialog(
                state.titleStr,
                state.successStr,
                if (state.buttonTextResId != -1) {
                    state.buttonTextResId
                } else {
                    R.string.button_ok
                },
                successButtonClick,
                successClose,
            )
        }

        is ScreenUiState.SuccessTwoButton<*> -> {
            // The two labels fall back independently. With buttonText1ResId -1 and
            // buttonText2ResId set, the first button shows button_ok and the second shows the
            // given label. state.data is handed to the dialog along with the two (Any?) callbacks.
            TwoButtonDialog(
                state.successStr,
                if (state.buttonText1ResId != -1) {
                    state.buttonText1ResId
                } else {
                    R.string.button_ok
                },
                if (state.buttonText2ResId != -1) {
                    state.buttonText2ResId
                } else {
                    R.string.button_cancel
                },
                state.data,
                successButton1Click,
                successButton2Click,
            )
        }

        else -> {
            // Unlisted states draw nothing.
        }
    }
}
