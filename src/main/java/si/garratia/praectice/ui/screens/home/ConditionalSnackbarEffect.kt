/*
 * Shows the error snackbar only when showErrorMessage is true, and otherwise does nothing.
 */
package si.garratia.praectice.ui.screens.home

import android.content.Context
import androidx.compose.material3.SnackbarHostState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import si.garratia.praectice.viewmodels.home.farm.FarmViewModel

suspend fun ConditionalSnackbarEffect(
    showErrorMessage: Boolean,
    scope: CoroutineScope,
    snackbarHostState: SnackbarHostState,
    context: Context,
    farmViewModel: FarmViewModel,
) {
    if (showErrorMessage) {
        // Launching in the caller's scope lets this function return at once rather than suspend
        // until the snackbar is dismissed.
        scope.launch {
            SnackbarErrorEffect(
                snackbarHostState,
                context,
                farmViewModel,
            )
        }
    }
}
