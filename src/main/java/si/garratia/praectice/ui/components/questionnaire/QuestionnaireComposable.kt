/*
 * Supplies the questionnaire column content and the location-answer block as composable lambdas.
 * The location block shows latitude and longitude fields backed by the answer's flows, a hint
 * whose color the field handlers update, and a button that asks for the device location.
 * Permission grants, settings resolution and the button all lead to the same step: starting
 * location updates and writing each fix into the answer. Each fix then flows back into the fields.
 */
package si.garratia.praectice.ui.components.questionnaire

import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.sp

import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.isGranted

import si.garratia.praectice.R
import si.garratia.praectice.ui.data.questionnaire.QuestionnaireElementUiData
import si.garratia.praectice.ui.data.questionnaire.answer.AnswerUiData
import si.garratia.praectice.ui.components.AppButton
import si.garratia.praectice.ui.components.InputTextField
import si.garratia.praectice.ui.components.VerticalSpacer
import si.garratia.praectice.ui.theme.dimensions
import si.garratia.praectice.ui.theme.horizontalPadding
import si.garratia.praectice.ui.theme.verticalPadding
import si.garratia.praectice.viewmodels.questionnaire.QuestionnaireViewModel

/**
 * Returns the column content rather than drawing it. A null element means it has not
 * loaded yet, so the loading indicator is shown instead.
 */
internal fun QuestionnaireComposable(
    locked: Boolean,
    element: QuestionnaireElementUiData?,
    viewModel: QuestionnaireViewModel
): @Composable ColumnScope.() -> Unit = {
    if (element != null) {
        QuestionnaireElement(locked, element, viewModel)
    } else {
        QuestionnaireLoadingIndicator(0L, 0)
    }
}

@OptIn(ExperimentalPermissionsApi::class)
internal fun LocationAnswerContent(
    loading: Boolean,
    answer: AnswerUiData,
    viewModel: QuestionnaireViewModel
): @Composable BoxScope.() -> Unit = {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .loadingPlaceholder(loading),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Color of the hint below the inputs; turns red while the coordinates are out of range
        val hintColor = remember { mutableStateOf(Color.DarkGray) }
        // Reading the flows with collectAsState recomposes on every change, whether the value was
        // typed or came from a location fix.
        val latitude = answer.latitude.collectAsState().value
        val longitude = answer.longitude.collectAsState().value

        // Both fields are disabled while loading, matching the placeholder applied to the column.
        InputTextField(
            keyboardType = KeyboardType.Decimal,
            label = R.string.latitude,
            value = latitude,
            enabled = !loading,
            onValueChange = remember(answer, viewModel, longitude) {
                CoordinateInputCallback(answer, viewModel, longitude, hintColor, isLatitude = true)
            }
        )
        VerticalSpacer(dimensions.verticalPadding)
        InputTextField(
            keyboardType = KeyboardType.Decimal,
            label = R.string.longitude,
            value = longitude,
            enabled = !loading,
            onValueChange = remember(answer, viewModel, latitude) {
                CoordinateInputCallback(answer, viewModel, latitude, hintColor, isLatitude = false)
            }
        )
        // The hint text is always shown; only its color signals invalid input. It stays gray
        // before the first edit, even if the loaded values are out of range.
        Text(
            text = stringResource(R.string.enter_valid_latitude_and_longitude),
            modifier = Modifier.padding(start = dimensions.horizontalPadding),
            color = hintColor.value,
            fontSize = 12.sp
        )
        VerticalSpacer(dimensions.verticalPadding)

        // Set once the permission was requested, so location updates start as soon as it is granted
        val permissionRequested = remember { mutableStateOf(false) }
        val permissionState = rememberLocationPermissionState()
        val context = LocalContext.current
        // Results from the settings-resolution screen go to LocationSettingsResultHandler, which
        // starts updates again when the user accepts.
        val settingsLauncher = rememberLauncherForActivityResult(
            ActivityResultContracts.StartIntentSenderForResult(),
            remember(viewModel, context, permissionState, answer) {
                LocationSettingsResultHandler(context, permissionState, viewModel, permissionRequested, answer)
            }
        )
        // Keyed on the granted status, so the block runs on first composition and again each time
        // the permission is granted or revoked; it acts only when the permission flag was set.
        LaunchedEffect(
            key1 = permissionState.status.isGranted,
            block = remember(permissionState, viewModel, context, settingsLauncher, answer) {
                PermissionRequestEffect(permissionState, viewModel, permissionRequested, context, settingsLauncher, answer)
            }
        )
        AppButton(
            text = R.string.request_current_location,
            enabled = !loading,
            onButtonClicked = remember(viewModel, context, permissionState, settingsLauncher, answer) {
                // The button's action gets the same flag, permission state and settings launcher
                // that the effect and the result handler use.
                PermissionRequestAction(viewModel, context, permissionState, permissionRequested, settingsLauncher, answer)
            }
        )
    }
}
