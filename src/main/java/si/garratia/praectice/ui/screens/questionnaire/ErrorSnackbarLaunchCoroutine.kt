/*
 * Suspending block that does nothing unless showError was true at construction. In that case it
 * launches the error snackbar coroutine in the separately given scope instead of the receiver
 * scope, so the snackbar's lifetime follows that scope rather than the caller's.
 */
package si.garratia.praectice.ui.screens.questionnaire

import android.content.Context
import androidx.compose.material3.SnackbarHostState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import si.garratia.praectice.viewmodels.questionnaire.QuestionnaireViewModel

class ErrorSnackbarLaunchCoroutine(
    private val showError: Boolean,
    private val scope: CoroutineScope,
    private val snackbarState: SnackbarHostState,
    private val context: Context,
    private val viewModel: QuestionnaireViewModel,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(coroutineScope: CoroutineScope) {

        if (showError) scope.launch(
            block = ErrorSnackbarCoroutine(
                snackbarState, context, viewModel
            )
        )
    }
}
