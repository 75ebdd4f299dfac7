package si.garratia.praectice.database

import androidx.room.RoomDatabase
import si.garratia.praectice.database.daos.AlarmDao
import si.garratia.praectice.database.daos.ArticleDao
import si.garratia.praectice.database.daos.CropDao
import si.garratia.praectice.database.daos.FarmDao
import si.garratia.praectice.database.daos.FieldDao
import si.garratia.praectice.database.daos.MapLayerDao
import si.garratia.praectice.database.daos.NoteDao
import si.garratia.praectice.database.daos.SensorDao
import si.garratia.praectice.database.daos.TaskDao
import si.garratia.praectice.database.daos.UserDao

/**
 * Each abstract accessor is implemented in PraecticeDatabase_Impl, where it returns one DAO
 * instance that is created on the first call and reused afterwards.
 */
abstract class PraecticeDatabase : RoomDatabase() {
    abstract fun farmDao(): SensorDao
    abstract fun fieldDao(): AlarmDao
    abstract fun infrastructureDao(): NoteDao
    abstract fun iotDeviceDao(): UserDao
    abstract fun datastreamDao(): CropDao
    abstract fun observationDao(): MapLayerDao
    abstract fun latestObservationDao(): FieldDao
    abstract fun farmStatusDao(): ArticleDao
    abstract fun pondDao(): FarmDao
    abstract fun taskDao(): TaskDao
}
