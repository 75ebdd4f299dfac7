/*
 * Backs PraecticeDatabase with ten Lazy holders, each building its DAO from this database on the
 * first accessor call and returning the same object after that. Twelve table names appear twice,
 * once for clearAllTables and once for the invalidation tracker, in the same order; a new table
 * must go into both lists. Opening work goes to PraecticeDatabaseOpenDelegate, which receives this
 * instance. No auto-migrations or migration spec classes are declared.
 */
package si.garratia.praectice.database

import androidx.room.InvalidationTracker
import androidx.room.RoomOpenDelegate
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.sqlite.SQLiteConnection
import kotlin.reflect.KClass
import si.garratia.praectice.database.daos.FarmStatusDao
import si.garratia.praectice.database.daos.FarmDao
import si.garratia.praectice.database.daos.FieldDao
import si.garratia.praectice.database.daos.DatastreamDao
import si.garratia.praectice.database.daos.InfrastructureDao
import si.garratia.praectice.database.daos.IotDeviceDao
import si.garratia.praectice.database.daos.TaskDao
import si.garratia.praectice.database.daos.LatestObservationDao
import si.garratia.praectice.database.daos.ObservationDao
import si.garratia.praectice.database.daos.PondDao

internal class PraecticeDatabase_Impl : PraecticeDatabase() {
    /**
     * lazy without a mode is synchronized, so concurrent first calls to fieldDao() still create
     * one FieldDao; every holder below works the same way.
     */
    private val fieldDaoHolder: Lazy<FieldDao> = lazy {
        FieldDao(this) }

    private val infrastructureDaoHolder: Lazy<InfrastructureDao> = lazy {
        InfrastructureDao(this) }

    private val pondDaoHolder: Lazy<PondDao> = lazy {
        PondDao(this) }

    private val iotDeviceDaoHolder: Lazy<IotDeviceDao> = lazy {
        IotDeviceDao(this) }

    private val observationDaoHolder: Lazy<ObservationDao> = lazy {
        ObservationDao(this) }

    private val datastreamDaoHolder: Lazy<DatastreamDao> = lazy {
        DatastreamDao(this) }

    private val farmStatusDaoHolder: Lazy<FarmStatusDao> = lazy {
        FarmStatusDao(this) }

    private val latestObservationDaoHolder: Lazy<LatestObservationDao> = lazy {
        LatestObservationDao(this) }

    private val farmDaoHolder: Lazy<FarmDao> = lazy {
        FarmDao(this) }

    private val taskDaoHolder: Lazy<TaskDao> = lazy {
        TaskDao(this) }

    /** Empties every table, as Room's generated code does; the schema stays. */
    override fun clearAllTables() {
        // A table left out of this list keeps its rows after clearAllTables, so it must name the
        // same tables as the tracker below.
        super.performClear(false, "farms", "fields", "ponds", "infrastructure", "iot_devices", "iot_properties", "datastreams", "observations", "latest_observations", "farm_status", "tasks", "task_calendar")
    }

    /** Lets the open delegate, a class of its own here, start Room's invalidation tracking. */
    internal fun initInvalidationTracker(connection: SQLiteConnection) = internalInitInvalidationTracker(connection)

    /**
     * Each call builds a new delegate bound to this database.
     */
    override fun createOpenDelegate(): RoomOpenDelegate {
        return PraecticeDatabaseOpenDelegate(this)
    }

    /**
     * Ignores the specs it is given and returns an empty list, so no auto-migration is applied.
     */
    override fun createAutoMigrations(autoMigrationSpecs: Map<KClass<out AutoMigrationSpec>, AutoMigrationSpec>): List<Migration> {
        return mutableListOf()
    }

    /**
     * Both maps stay empty: no table is mapped to a shadow table and no view maps to tables, so
     * the tracker watches the twelve tables under their own names only.
     */
    override fun createInvalidationTracker(): InvalidationTracker {
        val _shadowTablesMap: MutableMap<String, String> = mutableMapOf<String, String>()
        val _viewTables: MutableMap<String, Set<String>> = mutableMapOf<String, Set<String>>()
        return InvalidationTracker(this, _shadowTablesMap, _viewTables, "farms", "fields", "ponds", "infrastructure", "iot_devices", "iot_properties", "datastreams", "observations", "latest_observations", "farm_status", "tasks", "task_calendar")
    }

    /**
     * Every DAO is listed with an empty list: none of them needs a type converter.
     */
    override fun getRequiredTypeConverterClasses(): Map<KClass<*>, List<KClass<*>>> {
        val _typeConvertersMap: MutableMap<KClass<*>, List<KClass<*>>> = mutableMapOf<KClass<*>, List<KClass<*>>>()
        _typeConvertersMap.put(FarmStatusDao::class, emptyList())
        _typeConvertersMap.put(TaskDao::class, emptyList())
        _typeConvertersMap.put(DatastreamDao::class, emptyList())
        _typeConvertersMap.put(PondDao::class, emptyList())
        _typeConvertersMap.put(IotDeviceDao::class, emptyList())
        _typeConvertersMap.put(FieldDao::class, emptyList())
        _typeConvertersMap.put(FarmDao::class, emptyList())
        _typeConvertersMap.put(InfrastructureDao::class, emptyList())
        _typeConvertersMap.put(LatestObservationDao::class, emptyList())
        _typeConvertersMap.put(ObservationDao::class, emptyList())
        return _typeConvertersMap
    }

    /**
     * An empty set, consistent with createAutoMigrations having nothing to look up.
     */
    public override fun getRequiredAutoMigrationSpecClasses(): Set<KClass<out AutoMigrationSpec>> {
        val _autoMigrationSpecsSet: MutableSet<KClass<out AutoMigrationSpec>> = mutableSetOf<KClass<out AutoMigrationSpec>>()
        return _autoMigrationSpecsSet
    }

    /**
     * Every accessor below is the same one-line read of its holder, so all DAOs share this
     * database and none is built until asked for.
     */
    public override fun farmDao(): FarmDao = farmDaoHolder.value

    public override fun fieldDao(): FieldDao = fieldDaoHolder.value

    public override fun infrastructureDao(): InfrastructureDao = infrastructureDaoHolder.value

    public override fun iotDeviceDao(): IotDeviceDao = iotDeviceDaoHolder.value

    public override fun datastreamDao(): DatastreamDao = datastreamDaoHolder.value

    public override fun observationDao(): ObservationDao = observationDaoHolder.value

    public override fun latestObservationDao(): LatestObservationDao = latestObservationDaoHolder.value

    public override fun farmStatusDao(): FarmStatusDao = farmStatusDaoHolder.value

    public override fun pondDao(): PondDao = pondDaoHolder.value

    public override fun taskDao(): TaskDao = taskDaoHolder.value
}
