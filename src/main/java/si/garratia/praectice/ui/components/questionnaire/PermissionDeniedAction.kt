/*
 * Returns the action run when location permission is missing. It toasts a message, marks that a
 * request is in flight, and opens the system permission prompt.
 */
package si.garratia.praectice.ui.components.questionnaire

import android.content.Context
import android.widget.Toast

import androidx.compose.runtime.MutableState

import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.PermissionState

import si.garratia.praectice.R

@ExperimentalPermissionsApi
internal fun PermissionDeniedAction(
    context: Context,
    permissionState: PermissionState,
    permissionRequested: MutableState<Boolean>
): () -> Unit {
    return {
        val message = context.getString(R.string.location_permission_not_granted)
        Toast.makeText(
            splitties.init.appCtx,
            message,
            Toast.LENGTH_SHORT
        ).show()
        // The flag is set before the prompt opens, so PermissionRequestEffect can start updates
        // once the grant arrives.
        permissionRequested.value = true
        permissionState.launchPermissionRequest()
    }
}
