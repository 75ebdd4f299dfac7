/*
 * Shows the generic error snackbar and then clears the view model's error flag.
 */
package si.garratia.praectice.ui.screens.home

import android.content.Context
import androidx.compose.material3.SnackbarHostState
import si.garratia.praectice.R
import si.garratia.praectice.viewmodels.home.farm.IotDetailsViewModel

class SnackbarErrorDisplay(
    private val snackbarHostState: SnackbarHostState,
    private val context: Context,
    private val viewModel: IotDetailsViewModel,
) {
    suspend fun show() {
        snackbarHostState.showSnackbar(context.getString(R.string.snackbar_error))
        // showSnackbar suspends until the snackbar is dismissed, so the flag resets only
        // afterwards, and cancellation leaves it true.
        viewModel.error.value = false
    }
}
