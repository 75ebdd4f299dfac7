package si.garratia.praectice.home

import android.content.Context
import android.net.ConnectivityManager
import android.os.Looper
import dagger.hilt.android.internal.modules.ApplicationContextModule
import java.util.Base64
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import si.garratia.praectice.ApplicationComponentImpl
import si.garratia.praectice.FarmRepositoryImpl
import si.garratia.praectice.database.DatabaseModule
import si.garratia.praectice.database.PraecticeDatabase
import si.garratia.praectice.maps.FarmMapHandler
import si.garratia.praectice.maps.MapLayerManager
import si.garratia.praectice.network.api.FarmApi
import si.garratia.praectice.network.api.IndicatorsApi
import si.garratia.praectice.network.api.LoginApi
import si.garratia.praectice.network.api.StatusApi
import si.garratia.praectice.network.api.StorageApi
import si.garratia.praectice.repository.RemoteDataSource
import si.garratia.praectice.repository.farm.FarmLocalStore
import si.garratia.praectice.repository.farm.FarmRemoteDataSource
import si.garratia.praectice.settings.SettingsManager
import si.garratia.praectice.ui.data.InternState
import si.garratia.praectice.ui.data.ScreenUiState
import si.garratia.praectice.ui.screens.home.NewAppVersionCheck
import si.garratia.praectice.utils.FarmFeatureMapper
import si.garratia.praectice.viewmodels.home.farm.FarmViewModel
import si.garratia.praectice.viewmodels.home.farm.UpdateCheckCollector
import splitties.init.injectAsAppCtx
import stubs.backend.StandInBackend
import stubs.backend.home
import stubs.keystore.AndroidKeyStoreStandIn

/** The home screen's jobs through FarmViewModel, against the stand-in backend. */
@RunWith(RobolectricTestRunner::class)
class HomeJobsTest {
    private val backend = StandInBackend()
    private var listings = 0
    private val component: ApplicationComponentImpl

    init {
        RuntimeEnvironment.getApplication().injectAsAppCtx()
        AndroidKeyStoreStandIn.register()
        // Counts the storage listings; registered last, so it answers in place of the home route.
        backend.route("GET", "storage/ls", auth = false) {
            listings++
            StandInBackend.Reply(200, emptyList<String>())
        }
        System.setProperty("praectice.backend", backend.start())
        component = ApplicationComponentImpl(ApplicationContextModule(RuntimeEnvironment.getApplication()), DatabaseModule())
    }

    @After
    fun stop() = backend.stop()

    private val settingsManager get() = component.settingsManagerProvider.get() as SettingsManager

    /** Logs in as [user] as the app does: its token stored, its name kept. */
    private fun login(user: String) = runBlocking {
        val basic = "Basic " + Base64.getEncoder().encodeToString("$user:3d90b92c0cd126f77fcf00336e7e1402f00fad22be11960f46ee5a546f96183c".toByteArray())
        settingsManager.preferences.edit().putString("Authorization.Key", basic).commit()
        (component.loginApiProvider.get() as LoginApi).login(basic)
        settingsManager.userPreferences.edit().putString("User.Name.Key", user).commit()
    }

    private fun viewModel(): FarmViewModel {
        val database = component.praecticeDatabaseProvider.get() as PraecticeDatabase
        val remote = FarmRemoteDataSource(
            component.farmApiProvider.get() as FarmApi, component.farmApiAltProvider.get() as FarmApi,
            component.indicatorsApiProvider.get() as IndicatorsApi, component.statusApiProvider.get() as StatusApi
        )
        return FarmViewModel(
            FarmMapHandler(MapLayerManager()), settingsManager, FarmRepositoryImpl(remote, FarmLocalStore(database, 0)),
            FarmRepositoryImpl(RemoteDataSource(component.storageApiProvider.get() as StorageApi), null), FarmFeatureMapper()
        )
    }

    /** Runs the main looper until [done] holds, as the screen would while the fetch runs. */
    private fun await(done: () -> Boolean) {
        val until = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < until) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun theFarmsComeFromTheBackendAndOfflineFromTheStore() {
        login("farmer")
        val viewModel = viewModel()
        viewModel.refreshGetFarms()
        await { viewModel.farms.value.isNotEmpty() && !viewModel.loadingState.value }
        assertEquals(listOf("Green Valley", "Hill Field"), viewModel.farms.value.map { it.name })
        assertEquals("farmer", viewModel.farms.value.first().owner)

        // Offline, the stored farms are shown again and the error is flagged.
        val connectivity = RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        shadowOf(connectivity).setActiveNetworkInfo(null)
        val offline = viewModel()
        offline.refreshGetFarms()
        await { offline.errorState.value }
        assertEquals(listOf("Green Valley", "Hill Field"), offline.farms.value.map { it.name })
    }

    @Test
    fun aUserWithoutFarmsGetsAnEmptyList() {
        login("advisor")
        val viewModel = viewModel()
        viewModel.refreshGetFarms()
        await { !viewModel.loadingState.value && viewModel.job?.isCompleted == true }
        assertTrue(viewModel.farms.value.isEmpty())
        assertFalse(viewModel.errorState.value)
    }

    @Test
    fun theStorageIsAskedForANewVersionOnEveryFifthStart() {
        login("farmer")
        val viewModel = viewModel()
        repeat(6) {
            runBlocking { NewAppVersionCheck(viewModel, si.garratia.praectice.ui.navigation.graphs.NavGraphCallback(0, null)) }
            await { viewModel.job?.isCompleted == true }
        }
        assertEquals(6, settingsManager.preferences.getInt("New.App.Version.Count", 0))
        // The first start and the sixth.
        await { listings == 2 }
        assertEquals(2, listings)
    }

    @Test
    fun theNewestFileAboveTheInstalledVersionIsOffered() {
        val offered = mutableListOf<Any?>()
        val collector = UpdateCheckCollector { offered += it }
        runBlocking {
            collector(InternState<Any?>(success = ScreenUiState.Success(data = listOf("praectice-0.0.1.apk", "praectice-99.1.apk", "praectice-99.0.apk"))))
            collector(InternState<Any?>(success = ScreenUiState.Success(data = emptyList<String>())))
        }
        assertEquals(listOf<Any?>("praectice-99.1.apk"), offered)
    }
}
