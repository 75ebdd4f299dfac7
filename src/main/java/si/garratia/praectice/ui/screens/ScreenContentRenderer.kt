package si.garratia.praectice.ui.screens

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.b
import si.garratia.praectice.R
import si.garratia.praectice.ui.data.ScreenUiState

/**
 * Draws one ScreenUiState; any state without its own branch draws nothing.
 */
internal class ScreenContentRenderer(
    private val loadingClose: () -> Unit,
    private val errorButtonClick: () -> Unit,
    private val errorClose: () -> Unit,
    private val uiContent: b,
    private val successButtonClick: () -> Unit,
    private val successClose: () -> Unit,
    private val successButton1Click: (Any?) -> Unit,
    private val successButton2Click: (Any?) -> Unit,
) : Function4<AnimatedContentScope, ScreenUiState, Composer, Int, Unit> {
    override fun invoke(
        scope: AnimatedContentScope,
        state: ScreenUiState,
        composer: Composer,
        changed: Int,
    ) {
        // Each branch calls T with its own constant and ends with p(false); keep that pairing and
        // give a new branch a distinct constant.
        when (state) {
            is ScreenUiState.Loading -> {
                composer.T(1636343749)
                kotlin.j.c(0, loadingClose, composer, 0)
                composer.p(false)
            }

            is ScreenUiState.Error -> {
                composer.T(1636522371)
                kotlin.c.a(
                    state.errorStr,
                    state.buttonTextResId,
                    errorButtonClick,
                    errorClose,
                    composer,
                    0,
                )
                composer.p(false)
            }

            is ScreenUiState.Ui -> {
                composer.T(1636846042)
                uiContent(composer, 0)
                composer.p(false)
            }

            is ScreenUiState.Success -> {
                composer.T(1636951473)
                kotlin.x.v(
                    state.titleStr,
                    state.successStr,
                    if (state.buttonTextResId != -1) {
                        state.buttonTextResId
                    } else {
                        R.string.button_ok
                    },
                    successButtonClick,
                    successClose,
                    composer,
                    0,
                )
                composer.p(false)
            }

            is ScreenUiState.SuccessTwoButton -> {
                composer.T(1637418085)
                kotlin.x.w(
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
                    composer,
                    0,
                )
                composer.p(false)
            }

            else -> {
                // Unlisted states still make the T and p(false) calls but pass nothing to draw.
                composer.T(1638002032)
                composer.p(false)
            }
        }
    }
}
