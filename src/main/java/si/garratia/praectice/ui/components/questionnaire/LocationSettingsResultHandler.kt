/*
 * Handles the result of the location-settings resolution screen. When the user accepts, it starts
 * location updates again with three callbacks: one that re-requests a missing permission, a toast
 * shown if settings are still off, and a writer that copies each fix into the answer.
 */
package si.garratia.praectice.ui.components.questionnaire

import android.app.Activity
import android.content.Context

import androidx.activity.result.ActivityResult
import androidx.compose.runtime.MutableState

import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.PermissionState

import si.garratia.praectice.R
import si.garratia.praectice.ui.data.questionnaire.answer.AnswerUiData
import si.garratia.praectice.viewmodels.questionnaire.QuestionnaireViewModel

@ExperimentalPermissionsApi
internal fun LocationSettingsResultHandler(
    context: Context,
    permissionState: PermissionState,
    viewModel: QuestionnaireViewModel,
    permissionRequested: MutableState<Boolean>,
    answer: AnswerUiData
): (ActivityResult) -> Unit {
    return { activityResult ->
        when (activityResult.resultCode) {
            Activity.RESULT_OK -> {
                viewModel.startLocationUpdates(
                    permissionNotGranted = PermissionDeniedAction(
                        context = context,
                        permissionState = permissionState,
                        permissionRequested = permissionRequested
                    ),
                    locationSettingsNotEnabled = LocationToastAction(context, R.string.turn_on_location),
                    locationReadyToTrack = AnswerUpdateCallback(answer = answer, viewModel = viewModel)
                )
            }
        }
    }
}
