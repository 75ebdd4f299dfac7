/*
 * Declares the Room database type with one accessor per DAO, ten in all; PraecticeDatabase_Impl
 * overrides each accessor to build its DAO on the first call and return that same object
 * afterwards.
 */
package si.garratia.praectice.database

import androidx.room.RoomDatabase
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

/**
 * Each accessor is abstract, so adding a DAO here also needs a matching override and holder in
 * PraecticeDatabase_Impl, or that class no longer compiles.
 */
abstract class PraecticeDatabase : RoomDatabase() {
    abstract fun farmDao(): FarmDao
    abstract fun fieldDao(): FieldDao
    abstract fun infrastructureDao(): InfrastructureDao
    abstract fun iotDeviceDao(): IotDeviceDao
    abstract fun datastreamDao(): DatastreamDao
    abstract fun observationDao(): ObservationDao
    abstract fun latestObservationDao(): LatestObservationDao
    abstract fun farmStatusDao(): FarmStatusDao
    abstract fun pondDao(): PondDao
    abstract fun taskDao(): TaskDao
}
