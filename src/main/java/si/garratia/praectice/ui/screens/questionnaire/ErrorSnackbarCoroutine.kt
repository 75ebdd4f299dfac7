package si.garratia.praectice.ui.screens.questionnaire

import android.content.Context
import androidx.compose.material3.SnackbarHostState
import kotlinx.coroutines.CoroutineScope
import si.garratia.praectice.R
import si.garratia.praectice.viewmodels.questionnaire.QuestionnaireViewModel

/**
 * Shows the error snack bar.
 */
class ErrorSnackbarCoroutine(
    private val snackbarState: SnackbarHostState,
    private val context: Context,
    private val viewModel: QuestionnaireViewModel,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(coroutineScope: CoroutineScope) {

        context.getString(R.string.snackbar_error_short).also {
            // showSnackbar suspends until the snackbar is dismissed, so the error flag that
            // launched it is cleared only after that.
            snackbarState.showSnackbar(it)
        }

        viewModel.isInitializedFlow.value = false
    }
}
