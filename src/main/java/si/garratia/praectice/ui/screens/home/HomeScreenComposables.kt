/*
 * Shows the readings of one IoT data stream in a screen with a date-range filter.
 * ObservationsScreen handles session-expiry navigation, error snackbars and the first load through
 * the view model. It then hands the Scaffold's padding to IotDataPanel. IotDataPanel renders
 * purely from the view model's state flows: filterOpen controls the picker sheet and hides the
 * content, selectedRange picks the header, and observations with indicatorRange feed the content
 * inside a loading wrapper.
 */
package si.garratia.praectice.ui.screens.home

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.material3.rememberDateRangePickerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import kotlinx.coroutines.launch
import si.garratia.praectice.R
import si.garratia.praectice.ui.components.LoadingContent
import si.garratia.praectice.ui.components.TopAppBar
import si.garratia.praectice.ui.components.VerticalSpacer
import si.garratia.praectice.ui.data.CalendarFilterData
import si.garratia.praectice.ui.data.home.iot.IotDataStreamUiData
import si.garratia.praectice.ui.navigation.graphs.NavGraphCallback
import si.garratia.praectice.ui.theme.CalendarAccentColor
import si.garratia.praectice.ui.theme.CalendarBackgroundColor
import si.garratia.praectice.ui.theme.CalendarHeaderColor
import si.garratia.praectice.ui.theme.CalendarTextColor
import si.garratia.praectice.ui.theme.dimensions
import si.garratia.praectice.ui.theme.screenPadding
import si.garratia.praectice.viewmodels.home.farm.IotDetailsViewModel

/**
 * Builds one label from its inputs, so text "Temp", low 1.5 and high 30.0 render as "Temp - low:
 * 1.5, high: 30.0", with Float formatting keeping the decimal.
 */
@Composable
fun LowHighRangeText(text: String, low: Float, high: Float, color: Color) {
    Text(
        text = "$text - low: $low, high: $high",
        color = color,
        fontSize = 14.sp,
        fontWeight = FontWeight.Medium,
    )
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun IotDataPanel(
    paddingValues: PaddingValues,
    indicatorData: IotDataStreamUiData?,
    viewModel: IotDetailsViewModel,
    navigator: NavGraphCallback
) {
    Column(
        modifier = Modifier.fillMaxSize().padding(paddingValues)
    ) {
        // The title falls back to an empty string when indicatorData or its propertyName is null.
        // The back icon calls the navigator with no graph or route, and the filter icon only flips
        // the view model's filter flag.
        TopAppBar(
            modifier = Modifier.padding(horizontal = dimensions.screenPadding),
            title = indicatorData?.propertyName ?: "",
            navigationIcon = R.drawable.back_arrow,
            actionIcon = R.drawable.filter,
            onNavigationIconClicked = {
                navigator(null, null, true, null)
            },
            onActionIconClicked = { viewModel.setFilterOpen() }
        )
        VerticalSpacer(dimensions.screenPadding)
        val startYear = 2024
        // Years run from the fixed start to the view model's current year, so a currentYear of
        // 2026 gives 2024..2026. The state is created outside the filter branch, so it outlives
        // the sheet closing and is shared with SelectedRangeHeader.
        val dateRangePickerState = rememberDateRangePickerState(yearRange = startYear..viewModel.currentYear)

        val filterOpen = viewModel.filterOpen.collectAsState().value
        if (filterOpen) {
            DateRangePickerSheet(
                dateRangePickerState = dateRangePickerState,
                onSetFilterData = viewModel::setFilterData
            )
        }

        val selectedRangeData = viewModel.selectedRange.collectAsState().value
        // The two visibility conditions are complementary, so exactly one header is shown and a
        // change of range animates between them.
        AnimatedVisibility(visible = selectedRangeData != null) {
            SelectedRangeHeader(selectedRangeData, dateRangePickerState, viewModel)
        }
        AnimatedVisibility(visible = selectedRangeData == null) {
            DefaultRangeHeader(viewModel)
        }

        val dataToDisplay = viewModel.observations.collectAsState().value
        val indicatorRange = viewModel.indicatorRange.collectAsState().value

        // While the filter sheet is open, the observation content and its loading indicator are
        // removed rather than drawn beneath the sheet.
        if (!filterOpen) {
            LoadingContent(
                isLoading = viewModel.isLoading.collectAsState().value,
                isFullScreen = false,
            ) {
                ObservationsContent(dataToDisplay, indicatorData, viewModel, indicatorRange)
            }
        }
    }
}

@Composable
fun ObservationsScreen(
    iotDataStreamUiData: IotDataStreamUiData?,
    viewModel: IotDetailsViewModel = hiltViewModel(),
    navGraphCallback: NavGraphCallback
) {
    val sessionExpired = viewModel.sessionExpired.collectAsState().value
    // The effect restarts on each change of the collected value and re-reads the flow inside, so
    // navigation to the splash graph happens only while expiry is still true.
    LaunchedEffect(sessionExpired) {
        if (viewModel.sessionExpired.value) {
            navGraphCallback("SPLASH_GRAPH", "Splash", true, null)
        }
    }

    val snackbarHostState = remember { SnackbarHostState() }
    val showError = viewModel.showError.collectAsState().value
    val scope = rememberCoroutineScope()
    val context = LocalContext.current

    // This runs again on every change of showError but launches only on true; the message itself
    // is built and shown by the view model with the context and snackbar state.
    LaunchedEffect(showError) {
        if (showError) {
            scope.launch { viewModel.showErrorMessage(context, snackbarHostState) }
        }
    }

    // Keyed on Unit, so this runs once per entry into composition; a later iotDataStreamUiData
    // does not trigger a reload. With null data nothing loads, and observations load only through
    // loadIndicatorRange's callback.
    LaunchedEffect(Unit) {
        if (iotDataStreamUiData != null) {
            viewModel.loadIndicatorRange(iotDataStreamUiData) { viewModel.loadObservations(iotDataStreamUiData) }
        }
    }

    Scaffold(
        modifier = Modifier.fillMaxSize().systemBarsPadding(),
        snackbarHost = { SnackbarHost(snackbarHostState) },
        containerColor = Color.White,
    ) {
        IotDataPanel(it, iotDataStreamUiData, viewModel, navGraphCallback)
    }
}
