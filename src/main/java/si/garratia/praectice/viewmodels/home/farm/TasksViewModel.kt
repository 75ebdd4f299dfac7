package si.garratia.praectice.viewmodels.home.farm

import java.util.Calendar
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import si.garratia.praectice.FarmRepositoryImpl
import si.garratia.praectice.network.data.tasks.calendar.TaskCalendarRespData
import si.garratia.praectice.network.data.tasks.calendar.toUiData
import si.garratia.praectice.repository.tasks.CalendarTasksFetcher
import si.garratia.praectice.repository.tasks.DatabaseTasksInserter
import si.garratia.praectice.repository.tasks.DatabaseTasksLoader
import si.garratia.praectice.repository.tasks.DatabaseTasksMapper
import si.garratia.praectice.repository.tasks.TaskResponseMapper
import si.garratia.praectice.repository.tasks.TasksFetcher
import si.garratia.praectice.settings.SettingsManager
import si.garratia.praectice.ui.data.CalendarFilterData
import si.garratia.praectice.ui.data.InternState
import si.garratia.praectice.ui.data.tasks.TaskUiData
import si.garratia.praectice.ui.data.tasks.calendar.TaskCalendarUiData
import si.garratia.praectice.viewmodels.BaseViewModel

/**
 * The tasks screens' view model: the task list (kept in the database for offline use) and the
 * tasks falling in a date range picked in the calendar. sessionExpired turns true when the session has
 * expired.
 */
class TasksViewModel(
    val tasksRepository: FarmRepositoryImpl,
    val userSession: SettingsManager,
) : BaseViewModel() {

    val navigateToSplash: StateFlow<Boolean> = sessionExpired
    val isSessionExpired: StateFlow<Boolean> = sessionExpired
    val sessionManager: SettingsManager get() = userSession

    val tasks = MutableStateFlow<List<TaskUiData>?>(null)
    val tasksInfo = MutableStateFlow<List<TaskCalendarUiData>?>(null)
    val isLoading = MutableStateFlow(false)

    private val _showSnackbarError = MutableStateFlow(false)
    val showSnackbarError: StateFlow<Boolean> = _showSnackbarError

    // The calendar sheet is open while this is true.
    val showFilterState = MutableStateFlow(false)
    val showFilter: StateFlow<Boolean> = showFilterState

    // The range picked in the calendar; null shows the default range's tasks.
    val filterData = MutableStateFlow<CalendarFilterData?>(null)

    val currentYear: Int = Calendar.getInstance().get(Calendar.YEAR)
    val dateRange: CalendarFilterData = CalendarFilterData.rangeForToday()
    val summaryText: String = dateRange.dateFilterStr

    fun setShowSnackbarError(show: Boolean) {
        _showSnackbarError.value = show
    }

    fun clearData() {
        tasks.value = null
        tasksInfo.value = null
    }

    fun logout() {
        cancelJob()
        clearData()
    }

    /**
     * The task list from the backend, stored for offline use; offline, the stored tasks.
     */
    fun loadTasks() {
        launchTask({
            tasksRepository.networkAwareFlow(
                name = "tasks",
                remoteRequest = { TasksFetcher(tasksRepository)() },
                mapper = { response -> TaskResponseMapper(response as retrofit2.Response<List<si.garratia.praectice.network.data.tasks.TaskRespData>?>).map() },
                cacheLoader = { DatabaseTasksLoader(tasksRepository)() },
                cacheSaver = { DatabaseTasksInserter(tasksRepository)(it as List<si.garratia.praectice.database.data.tasks.TaskEntity>?) },
                resultMapper = { DatabaseTasksMapper(it as List<si.garratia.praectice.database.data.tasks.TaskEntity>?).map() },
            )
        }, { state -> onTasks(state as InternState<*>) })
    }

    /**
     * The tasks falling between the two query dates (yyyy-MM-dd).
     */
    fun loadTasks(from: String, to: String) {
        launchTask({
            tasksRepository.requestFlow("calendarTasksInfo: $from $to", { CalendarTasksFetcher(from, to, tasksRepository)() }) {
                (it.body() as List<TaskCalendarRespData>?)?.map { data -> data.toUiData() }
            }
        }, { state -> onTasksInfo(state as InternState<*>) })
    }

    /**
     * Closes the calendar sheet and shows the tasks of the picked range, or of the default range
     * when the filter is removed.
     */
    fun setFilterData(data: CalendarFilterData?) {
        filterData.value = data
        showFilterState.value = false
        val range = data ?: dateRange
        loadTasks(range.fromDate, range.toDate)
    }

    @Suppress("UNCHECKED_CAST")
    private fun onTasks(state: InternState<*>) {
        when {
            state.success != null -> {
                tasks.value = state.success?.data as List<TaskUiData>?
                isLoading.value = false
            }

            state.errorStr != null -> {
                // Offline or failed: the stored tasks, when there are any, are still shown.
                (state.cachedData as List<TaskUiData>?)?.let { tasks.value = it }
                _showSnackbarError.value = true
                isLoading.value = false
            }

            state.isLoading -> isLoading.value = true
            state.logout -> markSessionExpired()
        }
    }

    @Suppress("UNCHECKED_CAST")
    private fun onTasksInfo(state: InternState<*>) {
        when {
            state.success != null -> {
                tasksInfo.value = state.success?.data as List<TaskCalendarUiData>?
                isLoading.value = false
            }

            state.errorStr != null -> {
                _showSnackbarError.value = true
                isLoading.value = false
            }

            state.isLoading -> isLoading.value = true
            state.logout -> markSessionExpired()
        }
    }
}
