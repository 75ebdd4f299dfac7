/*
 * Starts the error snackbar in the given scope only when showSnackbar was true at construction.
 * launchIfNeeded returns at once.
 */
package si.garratia.praectice.ui.screens.home

import android.content.Context
import androidx.compose.material3.SnackbarHostState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import si.garratia.praectice.viewmodels.home.farm.IotDetailsViewModel

class SnackbarErrorLauncher(
    private val showSnackbar: Boolean,
    private val scope: CoroutineScope,
    private val snackbarHostState: SnackbarHostState,
    private val context: Context,
    private val viewModel: IotDetailsViewModel,
) {
    fun launchIfNeeded() {
        if (showSnackbar) {
            val display = SnackbarErrorDisplay(snackbarHostState, context, viewModel)
            // Launching lets a non-suspending caller trigger the display, and the scope's lifetime
            // bounds both the snackbar and the flag reset.
            scope.launch {
                display.show()
            }
        }
    }
}
