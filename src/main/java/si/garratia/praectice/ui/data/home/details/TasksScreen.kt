/*
 * Shows the tasks held by TasksViewModel and lets the user copy one into the device calendar.
 * TasksScreen watches two view model flags, one for a forced return to the splash flow and one for
 * an error snackbar, and hands its body to TasksScreenContent for the top bar and to TasksContent
 * for loading and listing. Tapping a task's link in TaskItem stores that task in local state,
 * which opens a confirmation dialog. Confirming either writes the event at once, or first requests
 * calendar read and write permission and finishes the write in an effect once the grant arrives.
 */
package si.garratia.praectice.ui.data.home.details

import android.Manifest
import android.widget.Toast
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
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
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.rememberMultiplePermissionsState
import kotlinx.coroutines.launch
import si.garratia.praectice.R
import si.garratia.praectice.ui.components.CardItemNoClick
import si.garratia.praectice.ui.components.ConfirmationDialog
import si.garratia.praectice.ui.components.LoadingContent
import si.garratia.praectice.ui.components.TopAppBar
import si.garratia.praectice.ui.data.tasks.TaskUiData
import si.garratia.praectice.ui.navigation.graphs.NavGraphCallback
import si.garratia.praectice.ui.theme.dimensions
import si.garratia.praectice.ui.theme.horizontalPadding
import si.garratia.praectice.utils.Utils
import splitties.init.appCtx as appContext
import si.garratia.praectice.viewmodels.home.farm.TasksViewModel

/**
 * Draws one task as a card of four read-only text lines and a right-aligned link; only the link
 * reacts to taps, and it passes back the same TaskUiData it was given.
 */
@Composable
internal fun TaskItem(
    taskData: TaskUiData,
    onTaskClicked: (TaskUiData) -> Unit
) {
    CardItemNoClick {
        Column(
            modifier = Modifier.padding(16.dp)
        ) {
            Text(
                text = taskData.taskName,
                style = TextStyle(
                    color = Color.Black,
                    fontSize = 18.sp,
                    fontWeight = FontWeight.Bold
                ),
                modifier = Modifier.padding(bottom = 8.dp),
            )
            Text(
                text = "Type: ${taskData.taskType}",
                style = TextStyle(
                    color = Color.Black,
                    fontSize = 16.sp
                ),
                modifier = Modifier.padding(bottom = 8.dp),
            )
            Text(
                text = taskData.taskDescription,
                style = TextStyle(
                    color = Color.Black,
                    fontSize = 16.sp
                ),
                modifier = Modifier.padding(bottom = 8.dp),
            )
            // Both recurrence parts are read with safe calls, so a task without recurrence still
            // renders instead of throwing.
            Text(
                text = "Recurrence: ${taskData.recurrence?.resolution} ${taskData.recurrence?.amount}",
                style = TextStyle(
                    color = Color.Black,
                    fontSize = 16.sp
                ),
                modifier = Modifier.padding(bottom = 8.dp),
            )
            // The click handler is on this Text alone, so tapping elsewhere on the card does not
            // start adding to the calendar.
            Text(
                text = stringResource(id = R.string.add_to_calendar),
                modifier = Modifier
                    .clickable { onTaskClicked(taskData) }
                    .align(Alignment.End),
                style = TextStyle(
                    color = Color.Green,
                    fontSize = 16.sp
                ),
            )
        }
    }
}

/**
 * Wraps the task list in a Scaffold with a snackbar host; the default view model comes from Hilt,
 * scoped to the current ViewModelStoreOwner.
 */
@Composable
internal fun TasksScreen(
    viewModel: TasksViewModel = hiltViewModel(),
    onNavigate: NavGraphCallback
) {
    val navigateToSplash = viewModel.navigateToSplash.collectAsState().value

    // Keyed on the collected flag, so the effect reruns whenever it flips; when it is true, the
    // session and the view model data are cleared before the splash graph is requested.
    LaunchedEffect(key1 = navigateToSplash) {
        if (viewModel.navigateToSplash.value) {
            viewModel.userSession.clear()
            viewModel.clearData()
            onNavigate("SPLASH_GRAPH", "Splash", true, null)
        }
    }

    // Remembered so that the Scaffold's SnackbarHost and the error effect below share one host
    // across recompositions.
    val snackbarHostState = remember { SnackbarHostState() }
    val showSnackbarError = viewModel.showSnackbarError.collectAsState().value
    val coroutineScope = rememberCoroutineScope()
    val context = LocalContext.current

    // showSnackbar suspends until the snackbar is dismissed or times out, so the flag is reset
    // only afterwards; while it stays true, another true from the StateFlow is not emitted and
    // cannot restart the effect.
    LaunchedEffect(key1 = showSnackbarError) {
        if (showSnackbarError) {
            // Runs in the composition's scope rather than the effect's, so a restart of this
            // effect does not cancel it; it is cancelled only when TasksScreen leaves composition.
            coroutineScope.launch {
                snackbarHostState.showSnackbar(context.getString(R.string.snackbar_error))
                viewModel.setShowSnackbarError(false)
            }
        }
    }

    Scaffold(
        modifier = Modifier
            .fillMaxSize()
            .systemBarsPadding(),
        snackbarHost = { SnackbarHost(snackbarHostState) },
        containerColor = Color.White
    ) { paddingValues ->
        TasksScreenContent(
            paddingValues = paddingValues,
            viewModel = viewModel,
            onNavigate = onNavigate
        )
    }
}

@Composable
private fun TasksScreenContent(
    paddingValues: PaddingValues,
    viewModel: TasksViewModel,
    onNavigate: NavGraphCallback
) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(paddingValues = paddingValues)
    ) {
        // The back icon passes only the true flag to onNavigate, and the action icon names the
        // TasksForDates route with false.
        TopAppBar(
            modifier = Modifier.padding(horizontal = dimensions.horizontalPadding),
            title = stringResource(id = R.string.tasks_title),
            navigationIcon = R.drawable.back_arrow,
            actionIcon = R.drawable.tasks_for_date,
            onNavigationIconClicked = { onNavigate(null, null, true, null) },
            onActionIconClicked = { onNavigate(null, "TasksForDates", false, null) }
        )

        TasksContent(viewModel = viewModel)
    }
}

/**
 * The opt-in is required because the Accompanist permissions API is marked experimental.
 */
@OptIn(ExperimentalPermissionsApi::class)
@Composable
private fun TasksContent(
    viewModel: TasksViewModel
) {
    // The Unit key runs loadTasks once each time this composable enters composition, not on every
    // recomposition.
    LaunchedEffect(key1 = Unit) {
        viewModel.loadTasks()
    }

    // The list may be null or empty; in both cases the content lambda below draws nothing.
    val tasks = viewModel.tasks.collectAsState().value
    // Holds the picked task; while it is non-null, the dialog and the permission effect stay
    // composed, and every path that finishes or cancels the flow sets it back to null.
    var addToCalendar by remember { mutableStateOf<TaskUiData?>(null) }

    LoadingContent(
        isLoading = viewModel.isLoading.collectAsState().value,
        isFullScreen = false
    ) {
        if (!tasks.isNullOrEmpty()) {
            LazyColumn(
                modifier = Modifier.fillMaxSize(),
                verticalArrangement = Arrangement.spacedBy(8.dp),
                contentPadding = PaddingValues(16.dp)
            ) {
                // Each row's callback stores the tapped task, which opens the dialog on the next
                // recomposition.
                items(tasks) { task ->
                    TaskItem(taskData = task) { addToCalendar = it }
                }
            }
        }
    }

    // Raised only just before a permission request is launched, so the effect can tell an answer
    // to that request from the grant state it sees when the dialog first opens.
    var calendarPermissionRequestInProgress by remember { mutableStateOf(false) }
    // allPermissionsGranted is true only when both READ_CALENDAR and WRITE_CALENDAR are held.
    val calendarPermissionState = rememberMultiplePermissionsState(
        permissions = listOf(
            Manifest.permission.READ_CALENDAR,
            Manifest.permission.WRITE_CALENDAR
        )
    )
    val context = LocalContext.current

    if (addToCalendar != null) {
        // Finishes adding the task once the permission request started from the dialog has been answered
        LaunchedEffect(key1 = calendarPermissionState.allPermissionsGranted) {
            // When the dialog opens, the flag is false, so the first run does nothing; after that,
            // the effect reruns only when the grant state changes.
            if (calendarPermissionRequestInProgress) {
                if (calendarPermissionState.allPermissionsGranted) {
                    // addEventToCalendar returns a Boolean that chooses between the success toast
                    // and the failure toast.
                    if (Utils.addEventToCalendar(context, addToCalendar!!)) {
                        Utils.showToast(appContext.getString(R.string.task_added_success))
                    } else {
                        Utils.showToast(appContext.getString(R.string.task_added_failure))
                    }
                    addToCalendar = null
                } else {
                    // Reached only when the grant state turns false while a request is in
                    // progress; the selection is dropped and the failure message is shown.
                    val message = appContext.getString(R.string.task_added_failure)
                    Toast.makeText(appContext, message, Toast.LENGTH_SHORT).show()
                    addToCalendar = null
                }
                // Cleared after either outcome, so a later change in grant state does nothing
                // until a new request is launched.
                calendarPermissionRequestInProgress = false
            }
        }

        // Called with the question text, a lambda that abandons the selection, and a lambda that
        // tries to add the held task.
        ConfirmationDialog(
            stringResource(R.string.add_task_to_calendar_question),
            {
                addToCalendar = null
                // A request that was denied leaves the grant state unchanged, so the effect
                // above never cleared the flag; the next task's dialog starts without it.
                calendarPermissionRequestInProgress = false
            },
            {
                // With permission already held, the event is written at once and clearing the
                // selection closes the dialog.
                if (calendarPermissionState.allPermissionsGranted) {
                    if (Utils.addEventToCalendar(context, addToCalendar!!)) {
                        Utils.showToast(appContext.getString(R.string.task_added_success))
                    } else {
                        Utils.showToast(appContext.getString(R.string.task_added_failure))
                    }
                    addToCalendar = null
                } else {
                    // Without permission, a not-granted toast is shown and the flag is raised
                    // before the request is launched so the effect picks up the answer; the
                    // selection stays set to keep that effect composed.
                    val message = appContext.getString(R.string.calendar_permission_not_granted)
                    Toast.makeText(appContext, message, Toast.LENGTH_SHORT).show()
                    calendarPermissionRequestInProgress = true
                    calendarPermissionState.launchMultiplePermissionRequest()
                }
            }
        )
    }
}
