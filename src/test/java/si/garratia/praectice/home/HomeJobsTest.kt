package si.garratia.praectice.home

import android.content.Context
import android.net.ConnectivityManager
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import si.garratia.praectice.ComponentJobs
import si.garratia.praectice.FarmRepositoryImpl
import si.garratia.praectice.database.PraecticeDatabase
import si.garratia.praectice.maps.FarmMapHandler
import si.garratia.praectice.maps.MapLayerManager
import si.garratia.praectice.network.api.FarmApi
import si.garratia.praectice.network.api.IndicatorsApi
import si.garratia.praectice.network.api.StatusApi
import si.garratia.praectice.network.api.StorageApi
import si.garratia.praectice.repository.RemoteDataSource
import si.garratia.praectice.repository.farm.FarmLocalStore
import si.garratia.praectice.repository.farm.FarmRemoteDataSource
import si.garratia.praectice.ui.data.InternState
import si.garratia.praectice.ui.data.ScreenUiState
import si.garratia.praectice.ui.screens.home.NewAppVersionCheck
import si.garratia.praectice.utils.FarmFeatureMapper
import si.garratia.praectice.viewmodels.home.farm.FarmViewModel
import si.garratia.praectice.viewmodels.home.farm.UpdateCheckCollector
import stubs.backend.StandInBackend
import stubs.backend.home

/** The home screen's jobs through FarmViewModel, against the stand-in backend. */
class HomeJobsTest : ComponentJobs() {
    /**
     * Counts the hits on the storage listing route, across every view model one test builds.
     */
    private var listings = 0

    init {
        // Counts the storage listings; registered last, so it answers in place of the home route.
        backend.route("GET", "storage/ls", auth = false) {
            // The reply is an empty file list, so only the number of calls matters here, not what
            // they return.
            listings++
            StandInBackend.Reply(200, emptyList<String>())
        }
    }

    /**
     * Each call builds a new view model over the same database, so a later one can read what an
     * earlier one stored. The farm repository gets a local store, while the storage repository is
     * built with null in its place.
     */
    private fun viewModel(): FarmViewModel {
        val database = component.praecticeDatabaseProvider.get() as PraecticeDatabase
        val remote = FarmRemoteDataSource(
            component.farmApiProvider.get() as FarmApi, component.farmApiWithMoshiProvider.get() as FarmApi,
            component.indicatorsApiProvider.get() as IndicatorsApi, component.statusApiProvider.get() as StatusApi
        )
        return FarmViewModel(
            FarmMapHandler(MapLayerManager()), settingsManager, FarmRepositoryImpl(remote, FarmLocalStore(database, 0)),
            FarmRepositoryImpl(RemoteDataSource(component.storageApiProvider.get() as StorageApi), null), FarmFeatureMapper()
        )
    }

    @Test
    fun theFarmsComeFromTheBackendAndOfflineFromTheStore() {
        login("farmer")
        val viewModel = viewModel()
        viewModel.refreshGetFarms()
        // Polls until farms have arrived and loading has ended, so the assertions below read the
        // settled list.
        waitFor { viewModel.farms.value.isNotEmpty() && !viewModel.loadingState.value }
        assertEquals(listOf("Green Valley", "Hill Field"), viewModel.farms.value.map { it.name })
        assertEquals("farmer", viewModel.farms.value.first().owner)

        // Offline, the stored farms are shown again and the error is flagged.
        val connectivity = RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        shadowOf(connectivity).setActiveNetworkInfo(null)
        // A fresh view model starts with empty state, so any farm names it shows offline can only
        // come from the database written during the first refresh.
        val offline = viewModel()
        offline.refreshGetFarms()
        waitFor { offline.errorState.value }
        assertEquals(listOf("Green Valley", "Hill Field"), offline.farms.value.map { it.name })
    }

    @Test
    fun aUserWithoutFarmsGetsAnEmptyList() {
        login("advisor")
        val viewModel = viewModel()
        viewModel.refreshGetFarms()
        // With no farms, an empty list cannot end the wait, so completion of the view model's job
        // is awaited instead.
        waitFor { !viewModel.loadingState.value && viewModel.job?.isCompleted == true }
        assertTrue(viewModel.farms.value.isEmpty())
        assertFalse(viewModel.errorState.value)
    }

    @Test
    fun theStorageIsAskedForANewVersionOnEveryFifthStart() {
        login("farmer")
        val viewModel = viewModel()
        // Runs the check six times in sequence and waits for each job to finish before starting
        // the next.
        repeat(6) {
            runBlocking { NewAppVersionCheck(viewModel, si.garratia.praectice.ui.navigation.graphs.NavGraphCallback(0, null)) }
            waitFor { viewModel.job?.isCompleted == true }
        }
        // The preference counter goes up once per check, so six runs leave 6.
        assertEquals(6, settingsManager.preferences.getInt("New.App.Version.Count", 0))
        // The first start and the sixth.
        waitFor { listings == 2 }
        assertEquals(2, listings)
    }

    @Test
    fun theNewestFileAboveTheInstalledVersionIsOffered() {
        val offered = mutableListOf<Any?>()
        // The collector is called directly with prepared states, so no backend or view model is
        // involved. Each name it offers is recorded.
        val collector = UpdateCheckCollector { offered += it }
        runBlocking {
            // Of the three files, 99.1 is the highest and above the installed version, so it alone
            // is offered. The empty list that follows offers nothing.
            collector(InternState<Any?>(success = ScreenUiState.Success(data = listOf("praectice-0.0.1.apk", "praectice-99.1.apk", "praectice-99.0.apk"))))
            collector(InternState<Any?>(success = ScreenUiState.Success(data = emptyList<String>())))
        }
        assertEquals(listOf<Any?>("praectice-99.1.apk"), offered)
    }
}
