/*
 * Shows the error snackbar text from resources, then clears the view model's error flag.
 */
package si.garratia.praectice.ui.data.home.details

import android.content.Context

import androidx.compose.material3.SnackbarHostState

import si.garratia.praectice.R
import si.garratia.praectice.viewmodels.home.farm.FarmDetailViewModel

suspend fun showSnackbarError(
    snackbarHostState: SnackbarHostState,
    context: Context,
    viewModel: FarmDetailViewModel
) {
    snackbarHostState.showSnackbar(
        context.getString(R.string.snackbar_error)
    )

    // showSnackbar suspends until the snackbar is dismissed, so the flag is cleared only after
    // that, and cancellation while it is waiting skips this call.
    viewModel.setShowError(false)
}
