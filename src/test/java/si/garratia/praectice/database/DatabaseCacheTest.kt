/*
 * Each test builds the app's component as it is built at start and works on its database through
 * the DAOs and the task inserter and loader. The first test writes rows, closes the database,
 * builds a second component over the same file, and reads the rows back to check that rows on a
 * repeated key were replaced. The second test makes the backend's datastream route fail. It then
 * checks that the repository's fetch flow ends with a FailedRequest that carries the rows already
 * cached for that place. Backend setup happens in init, so it runs before the component is built.
 */
package si.garratia.praectice.database

import dagger.hilt.android.internal.modules.ApplicationContextModule
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import si.garratia.praectice.ApplicationComponentImpl
import si.garratia.praectice.FarmRepositoryImpl
import si.garratia.praectice.database.daos.getDataStreams
import si.garratia.praectice.database.daos.getFarmStatus
import si.garratia.praectice.database.daos.getFarms
import si.garratia.praectice.database.daos.getFields
import si.garratia.praectice.database.daos.getInfrastructure
import si.garratia.praectice.database.daos.getIotDevices
import si.garratia.praectice.database.daos.getLatestObservations
import si.garratia.praectice.database.daos.getPonds
import si.garratia.praectice.database.daos.insert
import si.garratia.praectice.database.daos.insertAll
import si.garratia.praectice.database.data.DataStreamEntity
import si.garratia.praectice.database.data.FarmEntity
import si.garratia.praectice.database.data.FieldEntity
import si.garratia.praectice.database.data.InfrastructureEntity
import si.garratia.praectice.database.data.IotDeviceEntity
import si.garratia.praectice.database.data.LatestObservedEntity
import si.garratia.praectice.database.data.PondEntity
import si.garratia.praectice.database.data.StatusEntity
import si.garratia.praectice.database.data.tasks.EventData
import si.garratia.praectice.database.data.tasks.RecurrenceData
import si.garratia.praectice.database.data.tasks.TaskEntity
import si.garratia.praectice.network.api.FarmApi
import si.garratia.praectice.network.api.IndicatorsApi
import si.garratia.praectice.network.api.StatusApi
import si.garratia.praectice.network.api.TasksApi
import si.garratia.praectice.repository.BaseRequest
import si.garratia.praectice.repository.FailedRequest
import si.garratia.praectice.repository.RemoteDataSource
import si.garratia.praectice.repository.farm.FarmLocalStore
import si.garratia.praectice.repository.farm.FarmRemoteDataSource
import si.garratia.praectice.repository.tasks.DatabaseTasksInserter
import si.garratia.praectice.repository.tasks.DatabaseTasksLoader
import splitties.init.injectAsAppCtx
import stubs.backend.StandInBackend
import stubs.keystore.AndroidKeyStoreStandIn

/** The cache as the app opens it: rows stored, read back, replaced on their key, read when the backend fails. */
@RunWith(RobolectricTestRunner::class)
class DatabaseCacheTest {
    /**
     * JUnit builds a new instance for each test, so each test has its own backend.
     */
    private val backend = StandInBackend()

    init {
        // As AppCtxInitProvider does when the app starts.
        RuntimeEnvironment.getApplication().injectAsAppCtx()
        AndroidKeyStoreStandIn.register()
        // The app reads this property for the backend address, so it must be set before any
        // component is built.
        System.setProperty("praectice.backend", backend.start())
    }

    @After
    fun stop() = backend.stop()

    /**
     * Each call builds a new component, so its database provider opens the database file again.
     */
    private fun start() = ApplicationComponentImpl(ApplicationContextModule(RuntimeEnvironment.getApplication()), DatabaseModule())

    /**
     * Runs database work on the IO dispatcher and blocks the test thread until it returns its
     * result.
     */
    private fun <T> io(block: suspend () -> T) = runBlocking { withContext(Dispatchers.IO) { block() } }

    /**
     * Only the place, the uuid and the name vary. Rows with the same place and uuid replace each
     * other, as the first test shows.
     */
    private fun stream(place: String, uuid: String, name: String) = DataStreamEntity(
        null, place, "station", uuid, null, null, null, 7, 3, "temperature", null, null, null, name, null, "°C", null, 1, 2, 3, 4
    )

    private fun task(id: Int, name: String) = TaskEntity(
        id, name, "Feeding", EventData(10, 20, false),
        RecurrenceData(1, 10, 20, 0, true, false, 0, false, false, false, false, false, 3, "Weekly"), "description"
    )

    @Test
    fun eachCacheStoresReadsBackAndReplacesOnItsKey() {
        val db = start().praecticeDatabaseProvider.get() as PraecticeDatabase
        io {
            // Same key "user" twice: the second row replaces the first, so the read gives
            // "farms-2".
            db.farmDao().insert(FarmEntity("user", "farms-1"))
            db.farmDao().insert(FarmEntity("user", "farms-2"))
            db.fieldDao().insert(FieldEntity("farm", "fields"))
            db.pondDao().insert(PondEntity("farm", "ponds"))
            db.infrastructureDao().insert(InfrastructureEntity("farm", "infrastructure"))
            db.iotDeviceDao().insert(IotDeviceEntity("farm", "devices"))
            db.datastreamDao().insertAll(listOf(stream("place", "a", "old"), stream("place", "b", "b")))
            // Rewrites uuid "a" only: "old" becomes "new" and "b" stays, giving the set {"new",
            // "b"}.
            db.datastreamDao().insertAll(listOf(stream("place", "a", "new")))
            db.latestObservationDao().insertAll(listOf(LatestObservedEntity(0, "place", null, null, "a", 5, null, null, null, 7, 1, 100, 21.5, 3)))
            db.farmStatusDao().insertAll(listOf(StatusEntity(0, 7, 5, "°C", 3, null, 1.0, 2.0, null, 1, 100, 21.5, null, null, null, "a", null, "[]")))
            val repository = FarmRepositoryImpl(RemoteDataSource(Any()), FarmLocalStore(db, 1))
            // Task 1 is written twice, once as "old" and then as "new". Task 2 is written only
            // once, so it should survive the second insert.
            DatabaseTasksInserter(repository)(listOf(task(1, "old"), task(2, "other")))
            DatabaseTasksInserter(repository)(listOf(task(1, "new")))
        }
        // Closed before the second component opens the same file.
        db.close()
        // A second start opens the same file.
        val again = start().praecticeDatabaseProvider.get() as PraecticeDatabase
        io {
            assertEquals("farms-2", again.farmDao().getFarms("user")!!.geoJson)
            // A key that was never written reads back as null rather than throwing.
            assertNull(again.farmDao().getFarms("other"))
            assertEquals("fields", again.fieldDao().getFields("farm")!!.geoJson)
            assertEquals("ponds", again.pondDao().getPonds("farm")!!.geoJson)
            assertEquals("infrastructure", again.infrastructureDao().getInfrastructure("farm")!!.geoJson)
            assertEquals("devices", again.iotDeviceDao().getIotDevices("farm")!!.geoJson)
            assertEquals(setOf("new", "b"), again.datastreamDao().getDataStreams("place").map { it.streamName }.toSet())
            assertEquals(21.5, again.latestObservationDao().getLatestObservations("place").single().observedValue)
            // The stored observation is found both by place and by the pair "a" and "7".
            assertEquals(1, again.latestObservationDao().getLatestObservations("a", "7").size)
            assertEquals("[]", again.farmStatusDao().getFarmStatus().single().categories)
            // Read through a new repository over the reopened database, so only stored rows can
            // come back.
            val tasks = DatabaseTasksLoader(FarmRepositoryImpl(RemoteDataSource(Any()), FarmLocalStore(again, 1)))()!!
            // Task 1 holds its replacement and task 2 is kept, in id order.
            assertEquals(listOf(1 to "new", 2 to "other"), tasks.map { it.taskId to it.taskName })
            // A recurrence flag set in RecurrenceData must survive the round trip.
            assertTrue(tasks.first().recurrence!!.recursOnFriday)
        }
    }

    @Test
    fun whenTheBackendFailsTheStoredDataStreamsComeBack() {
        // Every datastream request now answers 500, so only cached rows can reach the result.
        backend.route("POST", "processing/dst/iot/datastreams", auth = false) { StandInBackend.Reply(500) }
        val component = start()
        val db = component.praecticeDatabaseProvider.get() as PraecticeDatabase
        val place = """{"type":"Feature","properties":{"Fid":1}}"""
        val results = io {
            // The row is keyed by the place's hashCode text, which is the key the fetch must use
            // to find it in the cache.
            db.datastreamDao().insertAll(listOf(stream(place.hashCode().toString(), "a", "stored")))
            val remote = FarmRemoteDataSource(
                component.farmApiProvider.get() as FarmApi, component.farmApiWithMoshiProvider.get() as FarmApi,
                component.indicatorsApiProvider.get() as IndicatorsApi, component.statusApiProvider.get() as StatusApi
            )
            (FarmRepositoryImpl(remote, FarmLocalStore(db, 0)).fetchIotDataStreams(place) as Flow<BaseRequest<*>>).toList()
        }
        // The flow is collected to its end, and its last item must be the failure carrying the
        // stored row named "stored".
        val failed = results.last() as FailedRequest
        assertEquals(listOf("stored"), (failed.cachedData as List<DataStreamEntity>).map { it.streamName })
    }
}
