/*
 * Builds a screen that lists the tasks returned by TasksViewModel for a date range, with a
 * date-range filter and a drill-down into each task's date strings. TasksForDateScreen reacts to
 * the view model's session-expiry and snackbar flags and hosts a Scaffold whose content stacks a
 * top bar above TasksInfoContent. The filter icon sets the view model's showFilterState flag, and
 * while showFilter is true a picker sheet is shown and the list is removed. The list, a filter
 * chip or summary text, and the loading state all come from view model flows. Only the choice
 * between the card list and the DateTimes view is local, remembered state.
 */
package si.garratia.praectice.ui.data.home.details

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel

import kotlinx.coroutines.launch

import si.garratia.praectice.R
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.rememberDateRangePickerState
import si.garratia.praectice.ui.components.CardItemNoClick
import si.garratia.praectice.ui.components.LoadingContent
import si.garratia.praectice.ui.components.TopAppBar
import si.garratia.praectice.ui.components.VerticalSpacer
import si.garratia.praectice.ui.data.home.filter.FilterFromToComponent
import si.garratia.praectice.ui.data.tasks.calendar.TaskCalendarUiData
import si.garratia.praectice.ui.navigation.graphs.NavGraphCallback
import si.garratia.praectice.ui.screens.home.DateRangePickerSheet
import si.garratia.praectice.ui.theme.dimensions
import si.garratia.praectice.ui.theme.horizontalPadding
import si.garratia.praectice.ui.theme.verticalPadding
import si.garratia.praectice.viewmodels.home.farm.TasksViewModel

/**
 * Reacts to session expiry by clearing the session, logging out and leaving for the splash graph,
 * and turns the view model's error flag into a snackbar.
 */
@Composable
fun TasksForDateScreen(
    viewModel: TasksViewModel = hiltViewModel(),
    onNavigate: NavGraphCallback
) {

    // Navigate to the splash screen when the session has expired
    LaunchedEffect(viewModel.isSessionExpired.collectAsState().value) {
        // The effect key is the collected value, so it re-runs on each change, while this check
        // reads the flow directly. The session is cleared and logout is called before onNavigate.
        if (viewModel.isSessionExpired.value) {
            viewModel.sessionManager.clear()
            viewModel.logout()
            onNavigate("SPLASH_GRAPH", "Splash", true, null)
        }
    }

    // Snackbar host setup
    val snackbarHostState = remember { SnackbarHostState() }
    // Collected as Compose state, so each change recomposes and restarts the keyed effect below.
    val showSnackbarError = viewModel.showSnackbarError.collectAsState().value
    val coroutineScope = rememberCoroutineScope()
    val context = LocalContext.current

    // Show an error snackbar when the view model requests it
    LaunchedEffect(showSnackbarError) {
        if (showSnackbarError) {
            // Runs in the composition's scope, not the effect's own scope. showSnackbar suspends
            // until the snackbar is dismissed or times out, so the flag is reset only after the
            // message has been shown.
            coroutineScope.launch {
                snackbarHostState.showSnackbar(
                    context.getString(R.string.snackbar_error)
                )
                // Setting the flag back to false lets a later true value change the effect key
                // again, so the next error shows a new snackbar.
                viewModel.setShowSnackbarError(false)
            }
        }
    }

    // The padding values the Scaffold supplies are passed down so the content does not sit under
    // its slots.
    Scaffold(
        modifier = Modifier.fillMaxSize().systemBarsPadding(),
        snackbarHost = {
            SnackbarHost(hostState = snackbarHostState)
        },
        containerColor = androidx.compose.ui.graphics.Color.White,
        content = { paddingValues ->
            TasksForDateScreenContent(
                paddingValues = paddingValues,
                viewModel = viewModel,
                onNavigate = onNavigate
            )
        }
    )
}

@Composable
private fun TasksForDateScreenContent(
    paddingValues: PaddingValues,
    viewModel: TasksViewModel,
    onNavigate: NavGraphCallback
) {
    // Puts the top bar above the filter, summary and list. The back icon calls onNavigate with no
    // graph or route.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(paddingValues),
    ) {
        // Header content
        TopAppBar(
            modifier = Modifier.padding(horizontal = dimensions.horizontalPadding),
            title = stringResource(id = R.string.tasks_for_dates_title),
            navigationIcon = R.drawable.back_arrow,
            actionIcon = R.drawable.filter,
            onNavigationIconClicked = { onNavigate(null, null, true, null) },
            onActionIconClicked = { viewModel.showFilterState.value = true }
        )

        // Body content
        TasksInfoContent(
            viewModel = viewModel
        )
    }
}

/**
 * Loads tasks once, then picks what to show from the view model flags: the picker sheet, a filter
 * chip or the summary, and either the task cards or one task's date list.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun TasksInfoContent(
    viewModel: TasksViewModel,
) {
    // Fetch tasks for the selected date range on screen enter
    LaunchedEffect(Unit) {
        // LaunchedEffect(Unit) runs once per entry into composition, so recompositions do not
        // reload. It uses the view model's dateRange as it stands at that moment.
        with(viewModel.dateRange) {
            viewModel.loadTasks(fromDate, toDate)
        }
    }

    // The picker offers years from 2024 through viewModel.currentYear. For example, a currentYear
    // of 2025 allows 2024 and 2025. The state is remembered here so the sheet and the chip's close
    // action share one selection.
    val currentCalendarState = rememberDateRangePickerState(yearRange = 2024..viewModel.currentYear)

    // Calendar filter
    val showFilter = viewModel.showFilter.collectAsState().value
    // The sheet stays composed only while the flag is true. The range it picks goes to the view
    // model through the setFilterData reference.
    if (showFilter) {
        DateRangePickerSheet(
            dateRangePickerState = currentCalendarState,
            onSetFilterData = viewModel::setFilterData
        )
    }
    val calendarFilterData = viewModel.filterData.collectAsState().value

    // Animate filter section show
    AnimatedVisibility(
        visible = calendarFilterData != null
    ) {
        // AnimatedVisibility keeps this block composed during its exit animation, after filterData
        // has already become null. The let then draws nothing instead of reading a null value.
        calendarFilterData?.let { data ->
            // From and to date filter section
            FilterFromToComponent(
                modifier = Modifier
                    .padding(start = dimensions.horizontalPadding),
                text = data.dateFilterStr,
                onClose = {
                    resetCalendarSelection(currentCalendarState, viewModel)
                }
            )
            // The spacer height reuses the horizontal padding dimension.
            VerticalSpacer(dimensions.horizontalPadding)
        }
    }

    // Animate summary section show
    AnimatedVisibility(
        visible = calendarFilterData == null
    ) {
        // Task info list summary
        Text(
            modifier = Modifier.padding(
                horizontal = dimensions.horizontalPadding,
                vertical = dimensions.verticalPadding
            ),
            text = viewModel.summaryText,
            overflow = TextOverflow.Ellipsis,
            style = TextStyle(
                color = androidx.compose.ui.graphics.Color.Black,
                fontSize = 16.sp,
                fontWeight = androidx.compose.ui.text.font.FontWeight.Medium
            )
        )
        // Uses the same horizontal-padding-sized gap as the chip section, so the list starts at
        // the same offset in both states.
        VerticalSpacer(dimensions.horizontalPadding)
    }

    // Task info list content
    val tasksInfoList = viewModel.tasksInfo.collectAsState().value

    // While the picker is open, the whole list block leaves composition. This drops the remembered
    // dateItems below, so the card list shows again after the sheet closes.
    if (!showFilter) {
        LoadingContent(Modifier, viewModel.isLoading.collectAsState().value, false) {
            // Null means the card list is shown. A pair of task name and date strings switches to
            // the DateTimes view.
            var dateItems: Pair<String, List<String>>? by remember { mutableStateOf(null) }

            // A delegated local var cannot be smart-cast, so each read uses !!. Both reads happen
            // in the same composition.
            if (dateItems != null) {
                DateTimes(
                    dates = dateItems!!.second,
                    name = dateItems!!.first,
                    onClose = { dateItems = null }
                )
            } else if (tasksInfoList != null && tasksInfoList.isNotEmpty()) {
                // Reached only for a non-null, non-empty list. A null or empty list with no
                // selected task leaves the area blank.
                LazyColumn(
                    modifier = Modifier.fillMaxSize(),
                    contentPadding = PaddingValues(16.dp, 16.dp, 16.dp, 16.dp),
                    verticalArrangement = Arrangement.spacedBy(8.dp)
                ) {
                    // Each card's action captures its own task's name and date strings into
                    // dateItems.
                    items(tasksInfoList) { data ->
                        TaskInfoItem(
                            data = data,
                            onAction = { dateItems = Pair(data.taskName, data.dateStrings) }
                        )
                    }
                }
            }
        }
    }
}

/**
 * Shows a header row with the task name and a round close button, above a numbered, scrollable
 * list of the given date strings.
 */
@Composable
fun DateTimes(
    dates: List<String>,
    name: String,
    onClose: () -> Unit
) {
    Column(
        modifier = Modifier.fillMaxSize()
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(16.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.SpaceBetween
        ) {
            Text(
                text = name,
                style = TextStyle(
                    color = androidx.compose.ui.graphics.Color.Black,
                    fontSize = 16.sp,
                    fontWeight = androidx.compose.ui.text.font.FontWeight.Medium
                )
            )
            // Modifier order matters here. The outer padding sits outside the grey circle, the
            // clip comes before clickable so the ripple stays round, and the inner padding spaces
            // the icon inside the circle.
            Icon(
                modifier = Modifier
                    .padding(4.dp)
                    .background(
                        color = androidx.compose.ui.graphics.Color.LightGray,
                        shape = RoundedCornerShape(44.dp)
                    )
                    .clip(RoundedCornerShape(44.dp))
                    .clickable(onClick = onClose)
                    .padding(4.dp),
                painter = painterResource(R.drawable.close),
                contentDescription = "",
                tint = androidx.compose.ui.graphics.Color.Black
            )
        }
        LazyColumn(
            modifier = Modifier
                .fillMaxSize()
                .padding(horizontal = 16.dp)
        ) {
            // The number is index + 1, so the first entry, at index 0, shows as "1. " followed by
            // its date.
            itemsIndexed(dates) { index, date ->
                Text(
                    modifier = Modifier.padding(vertical = 8.dp),
                    text = "${index + 1}. $date",
                    style = TextStyle(
                        color = androidx.compose.ui.graphics.Color.Black,
                        fontSize = 14.sp
                    )
                )
                // Dividers go between entries, not after the last one. With three dates, dividers
                // follow only the first and second.
                if (index != (dates.lastIndex)) {
                    HorizontalDivider(color = androidx.compose.ui.graphics.Color.Black)
                }
            }
        }
    }
}

/**
 * Shows one task's name, type, description and a link that calls onAction.
 */
@Composable
private fun TaskInfoItem(
    data: TaskCalendarUiData,
    onAction: () -> Unit
) {
    // The card itself ignores taps. Only the date-times text at the bottom triggers the action.
    CardItemNoClick {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(16.dp)
        ) {
            // Name of the task
            Text(
                modifier = Modifier.padding(bottom = 8.dp),
                text = data.taskName,
                style = TextStyle(
                    color = androidx.compose.ui.graphics.Color.Black,
                    fontSize = 18.sp,
                    fontWeight = androidx.compose.ui.text.font.FontWeight.Medium
                )
            )
            // Task info type
            Text(
                modifier = Modifier.padding(bottom = 8.dp),
                text = "Type: ${data.taskType}",
                style = TextStyle(
                    color = androidx.compose.ui.graphics.Color.Black,
                    fontSize = 16.sp
                )
            )
            // Task info description
            Text(
                modifier = Modifier.padding(bottom = 8.dp),
                text = data.taskDescription,
                style = TextStyle(
                    color = androidx.compose.ui.graphics.Color.Black,
                    fontSize = 16.sp
                )
            )
            // Opens the list of the task's date times
            Text(
                modifier = Modifier
                    .clickable(onClick = onAction)
                    .align(Alignment.End),
                text = stringResource(R.string.date_times),
                style = TextStyle(
                    color = androidx.compose.ui.graphics.Color.Green,
                    fontSize = 16.sp
                )
            )
        }
    }
}
