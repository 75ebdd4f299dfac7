package si.garratia.praectice.database

import androidx.room.InvalidationTracker
import androidx.room.RoomOpenDelegate
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import kotlin.reflect.KClass
import si.garratia.praectice.database.daos.AlarmDao
import si.garratia.praectice.database.daos.AlarmDao_Impl
import si.garratia.praectice.database.daos.ArticleDao
import si.garratia.praectice.database.daos.ArticleDao_Impl
import si.garratia.praectice.database.daos.CropDao
import si.garratia.praectice.database.daos.CropDao_Impl
import si.garratia.praectice.database.daos.FarmDao
import si.garratia.praectice.database.daos.FarmDao_Impl
import si.garratia.praectice.database.daos.FieldDao
import si.garratia.praectice.database.daos.FieldDao_Impl
import si.garratia.praectice.database.daos.MapLayerDao
import si.garratia.praectice.database.daos.MapLayerDao_Impl
import si.garratia.praectice.database.daos.NoteDao
import si.garratia.praectice.database.daos.NoteDao_Impl
import si.garratia.praectice.database.daos.SchemaVersionDelegate
import si.garratia.praectice.database.daos.SchemaVersionDelegate_Impl
import si.garratia.praectice.database.daos.SensorDao
import si.garratia.praectice.database.daos.SensorDao_Impl
import si.garratia.praectice.database.daos.SensorStatusDao
import si.garratia.praectice.database.daos.SensorStatusDao_Impl
import si.garratia.praectice.database.daos.TaskDao
import si.garratia.praectice.database.daos.TaskDao_Impl
import si.garratia.praectice.database.daos.UserDao
import si.garratia.praectice.database.daos.UserDao_Impl

internal class PraecticeDatabase_Impl : PraecticeDatabase() {
    /**
     * Each holder builds its DAO on the first accessor call and keeps it for the life of this
     * database object. Kotlin's default lazy is synchronized, so concurrent first calls still
     * create only one instance.
     */
    private val fieldDaoHolder: Lazy<AlarmDao> = lazy {
        AlarmDao_Impl(this) }

    private val infrastructureDaoHolder: Lazy<NoteDao> = lazy {
        NoteDao_Impl(this) }

    private val pondDaoHolder: Lazy<FarmDao> = lazy {
        FarmDao_Impl(this) }

    private val iotDeviceDaoHolder: Lazy<UserDao> = lazy {
        UserDao_Impl(this) }

    private val observationDaoHolder: Lazy<MapLayerDao> = lazy {
        MapLayerDao_Impl(this) }

    init {
        // DAO without an accessor; its holder is created but not kept.
        lazy { SensorStatusDao_Impl(this) }
    }

    private val datastreamDaoHolder: Lazy<CropDao> = lazy {
        CropDao_Impl(this) }

    private val farmStatusDaoHolder: Lazy<ArticleDao> = lazy {
        ArticleDao_Impl(this) }

    private val latestObservationDaoHolder: Lazy<FieldDao> = lazy {
        FieldDao_Impl(this) }

    private val farmDaoHolder: Lazy<SensorDao> = lazy {
        SensorDao_Impl(this) }

    private val taskDaoHolder: Lazy<TaskDao> = lazy {
        TaskDao_Impl(this) }

    init {
        // DAO without an accessor; its holder is created but not kept.
        lazy { SchemaVersionDelegate_Impl(this) }
    }

    override fun createOpenDelegate(): RoomOpenDelegate {
        return PraecticeDatabaseOpenDelegate(this)
    }

    /**
     * There are no automatic migrations: this list is empty, and
     * getRequiredAutoMigrationSpecClasses returns an empty set to match.
     */
    override fun createAutoMigrations(autoMigrationSpecs: Map<KClass<out AutoMigrationSpec>, AutoMigrationSpec>): List<Migration> {
        return mutableListOf()
    }

    /**
     * Only the tables named here are tracked for changes, so a table left out of this list will
     * not invalidate observers that read it. No shadow tables or views are registered.
     */
    override fun createInvalidationTracker(): InvalidationTracker {
        val _shadowTablesMap: MutableMap<String, String> = mutableMapOf<String, String>()
        val _viewTables: MutableMap<String, Set<String>> = mutableMapOf<String, Set<String>>()
        return InvalidationTracker(this, _shadowTablesMap, _viewTables, "farms", "fields", "ponds", "infrastructure", "iot_devices", "iot_properties", "datastreams", "observations", "latest_observations", "farm_status", "tasks", "task_calendar")
    }

    /**
     * Every DAO is listed with an empty list, including the two that have no accessor. This means
     * none of them needs a type converter.
     */
    override fun getRequiredTypeConverterClasses(): Map<KClass<*>, List<KClass<*>>> {
        val _typeConvertersMap: MutableMap<KClass<*>, List<KClass<*>>> = mutableMapOf<KClass<*>, List<KClass<*>>>()
        _typeConvertersMap.put(AlarmDao::class, emptyList())
        _typeConvertersMap.put(NoteDao::class, emptyList())
        _typeConvertersMap.put(FarmDao::class, emptyList())
        _typeConvertersMap.put(UserDao::class, emptyList())
        _typeConvertersMap.put(MapLayerDao::class, emptyList())
        _typeConvertersMap.put(SensorStatusDao::class, emptyList())
        _typeConvertersMap.put(CropDao::class, emptyList())
        _typeConvertersMap.put(ArticleDao::class, emptyList())
        _typeConvertersMap.put(FieldDao::class, emptyList())
        _typeConvertersMap.put(SensorDao::class, emptyList())
        _typeConvertersMap.put(TaskDao::class, emptyList())
        _typeConvertersMap.put(SchemaVersionDelegate::class, emptyList())
        return _typeConvertersMap
    }

    public override fun getRequiredAutoMigrationSpecClasses(): Set<KClass<out AutoMigrationSpec>> {
        val _autoMigrationSpecsSet: MutableSet<KClass<out AutoMigrationSpec>> = mutableSetOf<KClass<out AutoMigrationSpec>>()
        return _autoMigrationSpecsSet
    }

    public override fun farmDao(): SensorDao = farmDaoHolder.value

    public override fun fieldDao(): AlarmDao = fieldDaoHolder.value

    public override fun infrastructureDao(): NoteDao = infrastructureDaoHolder.value

    public override fun iotDeviceDao(): UserDao = iotDeviceDaoHolder.value

    public override fun datastreamDao(): CropDao = datastreamDaoHolder.value

    public override fun observationDao(): MapLayerDao = observationDaoHolder.value

    public override fun latestObservationDao(): FieldDao = latestObservationDaoHolder.value

    public override fun farmStatusDao(): ArticleDao = farmStatusDaoHolder.value

    public override fun pondDao(): FarmDao = pondDaoHolder.value

    public override fun taskDao(): TaskDao = taskDaoHolder.value
}
