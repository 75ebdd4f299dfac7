/*
 * Returns the block that LocationAnswerContent runs whenever the permission's granted status
 * changes. It starts location updates only when the permission is granted and this screen asked
 * for it. A permission that was already granted when the screen opened therefore does nothing
 * here.
 */
package si.garratia.praectice.ui.components.questionnaire

import android.content.Context

import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.result.ActivityResult
import androidx.activity.result.IntentSenderRequest
import androidx.compose.runtime.MutableState

import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.PermissionState
import com.google.accompanist.permissions.isGranted

import kotlinx.coroutines.CoroutineScope

import si.garratia.praectice.R
import si.garratia.praectice.ui.data.questionnaire.answer.AnswerUiData
import si.garratia.praectice.viewmodels.questionnaire.QuestionnaireViewModel

@ExperimentalPermissionsApi
internal fun PermissionRequestEffect(
    permissionState: PermissionState,
    viewModel: QuestionnaireViewModel,
    permissionRequested: MutableState<Boolean>,
    context: Context,
    launcher: ManagedActivityResultLauncher<IntentSenderRequest, ActivityResult>,
    answer: AnswerUiData
): suspend CoroutineScope.() -> Unit {
    return {
        if (permissionState.status.isGranted && permissionRequested.value) {
            // The flag is cleared before starting, so this request is used up and a later run of
            // the block needs a fresh request.
            permissionRequested.value = false
            // Unlike LocationSettingsResultHandler, a settings problem here goes to
            // OpenSettingsAction, which is given the settings launcher, rather than only showing a
            // toast.
            viewModel.startLocationUpdates(
                permissionNotGranted = LocationToastAction(context, R.string.location_permission_not_granted),
                locationSettingsNotEnabled = OpenSettingsAction(
                    viewModel,
                    context,
                    launcher,
                    0
                ),
                locationReadyToTrack = AnswerUpdateCallback(answer = answer, viewModel = viewModel)
            )
        }
    }
}
