package si.garratia.praectice.home

import android.content.Context
import android.net.ConnectivityManager
import android.os.Looper
import dagger.hilt.android.internal.modules.ApplicationContextModule
import java.util.Base64
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import si.garratia.praectice.ApplicationComponentImpl
import si.garratia.praectice.FarmRepositoryImpl
import si.garratia.praectice.database.DatabaseModule
import si.garratia.praectice.database.PraecticeDatabase
import si.garratia.praectice.network.api.LoginApi
import si.garratia.praectice.network.api.TasksApi
import si.garratia.praectice.repository.RemoteDataSource
import si.garratia.praectice.repository.farm.FarmLocalStore
import si.garratia.praectice.settings.SettingsManager
import si.garratia.praectice.viewmodels.home.farm.TasksViewModel
import splitties.init.injectAsAppCtx
import stubs.backend.StandInBackend
import stubs.backend.home
import stubs.keystore.AndroidKeyStoreStandIn

/** The tasks screens' jobs through TasksViewModel: the list, kept for offline use, and a date range's tasks. */
@RunWith(RobolectricTestRunner::class)
class TasksJobsTest {
    private val backend = StandInBackend()
    private val component: ApplicationComponentImpl

    init {
        RuntimeEnvironment.getApplication().injectAsAppCtx()
        AndroidKeyStoreStandIn.register()
        System.setProperty("praectice.backend", backend.start())
        component = ApplicationComponentImpl(ApplicationContextModule(RuntimeEnvironment.getApplication()), DatabaseModule())
        login("farmer")
    }

    /** Logs in as [user] as the app does, its credentials and token stored. */
    private fun login(user: String) {
        val settings = component.settingsManagerProvider.get() as SettingsManager
        val basic = "Basic " + Base64.getEncoder().encodeToString("$user:3d90b92c0cd126f77fcf00336e7e1402f00fad22be11960f46ee5a546f96183c".toByteArray())
        settings.preferences.edit().putString("Authorization.Key", basic).commit()
        runBlocking { (component.loginApiProvider.get() as LoginApi).login(basic) }
    }

    @After
    fun stop() = backend.stop()

    private fun viewModel() = TasksViewModel(
        FarmRepositoryImpl(
            RemoteDataSource(component.tasksApiProvider.get() as TasksApi),
            FarmLocalStore(component.praecticeDatabaseProvider.get() as PraecticeDatabase, 1)
        ),
        component.settingsManagerProvider.get() as SettingsManager
    )

    private fun await(done: () -> Boolean) {
        val until = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < until) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    @Test
    fun theTaskListIsKeptAndARangeListsEachTaskWithItsDates() {
        val viewModel = viewModel()
        viewModel.loadTasks()
        await { viewModel.tasks.value != null }
        assertEquals(listOf("Feed the carp", "Check the aerator"), viewModel.tasks.value!!.map { it.taskName })

        // Daily feeding from June 2 and the weekly check from June 3, in the first week of June.
        val calendar = viewModel()
        calendar.loadTasks("2025-06-01", "2025-06-07")
        await { calendar.tasksInfo.value != null }
        assertEquals(mapOf("Feed the carp" to 6, "Check the aerator" to 1), calendar.tasksInfo.value!!.associate { it.taskName to it.dates.size })

        // Offline, the stored list comes back, with the error flagged.
        val connectivity = RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val network = connectivity.activeNetworkInfo
        shadowOf(connectivity).setActiveNetworkInfo(null)
        val offline = viewModel()
        offline.loadTasks()
        await { offline.showSnackbarError.value && offline.tasks.value != null }
        assertEquals(listOf("Feed the carp", "Check the aerator"), offline.tasks.value!!.map { it.taskName })

        // Another user gets their own tasks.
        shadowOf(connectivity).setActiveNetworkInfo(network)
        login("advisor")
        val advisor = viewModel()
        advisor.loadTasks()
        await { advisor.tasks.value != null }
        assertEquals(listOf("Visit the farms"), advisor.tasks.value!!.map { it.taskName })
    }
}
