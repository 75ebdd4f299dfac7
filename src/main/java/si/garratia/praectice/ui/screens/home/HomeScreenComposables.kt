package si.garratia.praectice.ui.screens.home

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.r0
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.r
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.k
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import kotlinx.coroutines.launch
import si.garratia.praectice.R
import si.garratia.praectice.ui.components.calendar.custom.Calendar
import si.garratia.praectice.ui.components.calendar.custom.CalendarColors
import si.garratia.praectice.ui.components.calendar.custom.CalendarState
import si.garratia.praectice.ui.components.calendar.custom.CalendarTokens
import si.garratia.praectice.ui.components.calendar.custom.rememberCalendarState
import si.garratia.praectice.ui.data.CalendarFilterData
import si.garratia.praectice.ui.data.home.iot.IotDataStreamUiData
import si.garratia.praectice.ui.navigation.graphs.GraphNavigator
import si.garratia.praectice.ui.theme.CalendarAccentColor
import si.garratia.praectice.ui.theme.CalendarBackgroundColor
import si.garratia.praectice.ui.theme.CalendarHeaderColor
import si.garratia.praectice.ui.theme.CalendarTextColor
import si.garratia.praectice.ui.theme.dimensions
import si.garratia.praectice.viewmodels.home.farm.IotDetailsViewModel

@Composable
fun DateRangePickerSheet(
    dateRangePickerState: CalendarState,
    onSetFilterData: (CalendarFilterData) -> Unit
) {
    Column(modifier = r0.b) {
        val selectedRange = dateRangePickerState.stateData.selectedRange
        val defaultRange = dateRangePickerState.stateData.defaultRange

        val calendarColors = CalendarColors(
            CalendarBackgroundColor,
            CalendarHeaderColor,
            CalendarHeaderColor,
            r.b_2,
            r.b_2,
            r.b_2,
            r.b_2,
            r.b_2,
            CalendarTextColor,
            r.b_2,
            r.b_2,
            r.b_2,
            r.b_2,
            CalendarTextColor,
            r.b_2,
            r.b_2,
            CalendarAccentColor,
            CalendarTextColor,
            r.b_2,
            CalendarAccentColor,
            r.b_2,
            CalendarTextColor,
            CalendarTokens.DividerColor,
        )

        Calendar(
            dateRangePickerState,
            r0.c(Modifier, dimensions.calendarHeight),
            null,
            null,
            null,
            null,
            false,
            calendarColors,
            null
        )
        androidx.fragment.app.w.h()
        // Confirm stays disabled until both the selected and default ranges are non-null. The
        // click handler reads both values when tapped, so it sends whatever the calendar holds at
        // that moment.
        val isDateRangeSelected =
            (selectedRange.value != null) && (defaultRange.value != null)
        kotlin.collections.n.f(
            modifier = r0.a.padding(horizontal = dimensions.buttonPadding),
            text = R.string.button_confirm,
            enabled = isDateRangeSelected,
            onClick = {
                onSetFilterData(
                    CalendarFilterData(
                        selectedRange.value,
                        defaultRange.value
                    )
                )
            }
        )
    }
}

@Composable
fun LowHighRangeText(text: String, low: Float, high: Float, color: Color) {
    Text(
        text = "$text - low: $low, high: $high",
        color = color,
        fontSize = 14.sp,
        fontWeight = k.j,
    )
}

@Composable
fun IotDataPanel(
    paddingValues: PaddingValues,
    indicatorData: IotDataStreamUiData?,
    viewModel: IotDetailsViewModel,
    navigationGraph: GraphNavigator
) {
    Column(
        modifier = r0.b.padding(paddingValues)
    ) {
        kotlin.x.x(
            modifier = Modifier.padding(horizontal = dimensions.screenPadding),
            title = indicatorData?.propertyName ?: "",
            leftButtonDrawableId = R.drawable.back_arrow,
            rightButtonDrawableId = R.drawable.filter,
            onNavigateBack = {
                navigationGraph.navigateBack()
            },
            onFilterClick = { viewModel.setFilterOpen() }
        )
        kotlin.j.a(dimensions.screenPadding)
        val startYear = 2024
        // The calendar's years run from 2024 through currentYear inclusive. If currentYear were
        // below 2024, the range would be empty.
        val dateRangePickerState = rememberCalendarState(startYear..viewModel.currentYear)

        val filterOpen = viewModel.filterOpen.collectAsState().value
        if (filterOpen) {
            DateRangePickerSheet(
                dateRangePickerState = dateRangePickerState,
                onSetFilterData = viewModel::setFilterData
            )
        }

        val selectedRangeData = viewModel.selectedRangeCopy.collectAsState().value
        // The two headers are mutually exclusive, switched by whether a selected range exists, and
        // each animates in and out.
        AnimatedVisibility(visible = selectedRangeData != null) {
            SelectedRangeHeader(selectedRangeData, dateRangePickerState, viewModel)
        }
        AnimatedVisibility(visible = selectedRangeData == null) {
            DefaultRangeHeader(viewModel)
        }

        val dataToDisplay = viewModel.observationsCopy.collectAsState().value
        val indicatorRange = viewModel.indicatorRangeCopy.collectAsState().value

        // The observations list is left out while the filter sheet is open, so the calendar and
        // the list never show together.
        if (!filterOpen) {
            kotlin.c.c(
                isLoading = viewModel.loading.collectAsState().value,
                enabled = false,
            ) {
                ObservationsContent(dataToDisplay, indicatorData, viewModel, indicatorRange)
            }
        }
    }
}

@Composable
fun HomeScreen(
    indicatorData: IotDataStreamUiData?,
    viewModel: IotDetailsViewModel = hiltViewModel(),
    navigationGraph: GraphNavigator
) {
    val sessionExpired = viewModel.sessionExpired.collectAsState().value
    // Keyed on the collected flag so it reruns on each change, but it checks the view model's
    // current value before navigating to the splash graph.
    LaunchedEffect(sessionExpired) {
        if (viewModel.sessionExpired.value) {
            navigationGraph("SPLASH_GRAPH", "Splash", true, null)
        }
    }

    val snackbarHostState = remember { SnackbarHostState() }
    val showError = viewModel.showError.collectAsState().value
    val scope = rememberCoroutineScope()
    val context = LocalContext.current

    // Only a true value shows a message; turning false does nothing.
    LaunchedEffect(showError) {
        if (showError) {
            // The remembered scope outlives this effect, so a new showError value restarts the
            // effect without cancelling a message already on screen.
            scope.launch { viewModel.showErrorMessage(context, snackbarHostState) }
        }
    }

    // Keyed on Unit, so this runs once per entry into composition; a later indicatorData does not
    // trigger a reload. With null data nothing loads, and observations load only through
    // loadIndicatorRange's callback.
    LaunchedEffect(Unit) {
        if (indicatorData != null) {
            viewModel.loadIndicatorRange(indicatorData) { viewModel.loadObservations(indicatorData) }
        }
    }

    Scaffold(
        modifier = androidx.compose.foundation.layout.c.w(r0.b),
        snackbarHost = { SnackbarHost(snackbarHostState) },
        containerColor = r.h_2,
    ) {
        IotDataPanel(it, indicatorData, viewModel, navigationGraph)
    }
}
