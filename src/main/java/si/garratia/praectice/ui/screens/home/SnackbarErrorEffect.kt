/*
 * Shows the snackbar_error message, then clears farmViewModel.errorState.
 */
package si.garratia.praectice.ui.screens.home

import android.content.Context
import androidx.compose.material3.SnackbarHostState
import si.garratia.praectice.R
import si.garratia.praectice.viewmodels.home.farm.FarmViewModel

suspend fun SnackbarErrorEffect(
    snackbarHostState: SnackbarHostState,
    context: Context,
    farmViewModel: FarmViewModel,
) {
    snackbarHostState.showSnackbar(context.getString(R.string.snackbar_error))
    // showSnackbar suspends until the snackbar is gone, so the flag clears only afterwards, and
    // never if the coroutine is cancelled first.
    farmViewModel.errorState.value = false
}
