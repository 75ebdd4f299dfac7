/*
 * Builds TasksViewModel by hand on the test component's tasks API and database, and checks the
 * task list, a date range's calendar, the offline fallback and a second user. The farmer is logged
 * in by init before the test body runs. Each step uses a fresh view model, so the later steps see
 * only what the earlier ones stored. The network is cleared through Robolectric's connectivity
 * shadow, then restored before the login as another user.
 */
package si.garratia.praectice.home

import android.content.Context
import android.net.ConnectivityManager
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import si.garratia.praectice.ComponentJobs
import si.garratia.praectice.FarmRepositoryImpl
import si.garratia.praectice.database.PraecticeDatabase
import si.garratia.praectice.network.api.TasksApi
import si.garratia.praectice.repository.RemoteDataSource
import si.garratia.praectice.repository.farm.FarmLocalStore
import si.garratia.praectice.settings.SettingsManager
import si.garratia.praectice.viewmodels.home.farm.TasksViewModel
import stubs.backend.home

/** The tasks screens' jobs through TasksViewModel: the list, kept for offline use, and a date range's tasks. */
class TasksJobsTest : ComponentJobs() {
    init {
        login("farmer")
    }

    /**
     * Each call wires a new repository on the shared database, so stored tasks outlive the view
     * model that fetched them.
     */
    private fun viewModel() = TasksViewModel(
        FarmRepositoryImpl(
            RemoteDataSource(component.tasksApiProvider.get() as TasksApi),
            FarmLocalStore(component.praecticeDatabaseProvider.get() as PraecticeDatabase, 1)
        ),
        component.settingsManagerProvider.get() as SettingsManager
    )

    @Test
    fun theTaskListIsKeptAndARangeListsEachTaskWithItsDates() {
        val viewModel = viewModel()
        // Called without a range, loadTasks fills tasks. Called with a range, as below, it fills
        // tasksInfo.
        viewModel.loadTasks()
        waitFor { viewModel.tasks.value != null }
        assertEquals(listOf("Feed the carp", "Check the aerator"), viewModel.tasks.value!!.map { it.taskName })

        // Daily feeding from June 2 and the weekly check from June 3, in the first week of June.
        val calendar = viewModel()
        calendar.loadTasks("2025-06-01", "2025-06-07")
        waitFor { calendar.tasksInfo.value != null }
        // June 2 to June 7 gives six daily feeding dates, and the weekly check from June 3 falls
        // once in the range.
        assertEquals(mapOf("Feed the carp" to 6, "Check the aerator" to 1), calendar.tasksInfo.value!!.associate { it.taskName to it.dates.size })

        // Offline, the stored list comes back, with the error flagged.
        val connectivity = RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // The current network is kept here, so it can be put back before the advisor logs in.
        val network = connectivity.activeNetworkInfo
        shadowOf(connectivity).setActiveNetworkInfo(null)
        val offline = viewModel()
        offline.loadTasks()
        // Waits until both the error flag and the stored list are present.
        waitFor { offline.showSnackbarError.value && offline.tasks.value != null }
        assertEquals(listOf("Feed the carp", "Check the aerator"), offline.tasks.value!!.map { it.taskName })

        // Another user gets their own tasks.
        shadowOf(connectivity).setActiveNetworkInfo(network)
        // With the network back, the advisor's list comes from the backend and holds none of the
        // farmer's stored tasks.
        login("advisor")
        val advisor = viewModel()
        advisor.loadTasks()
        waitFor { advisor.tasks.value != null }
        assertEquals(listOf("Visit the farms"), advisor.tasks.value!!.map { it.taskName })
    }
}
