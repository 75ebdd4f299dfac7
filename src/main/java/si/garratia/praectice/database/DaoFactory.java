/*
 * A Function0 that builds data access objects on demand: each instance is tied to one database and
 * one index, both fixed at construction. Every invoke call constructs a brand-new DAO of the kind
 * the index picks and passes it that database. Nothing is cached, so two calls on the same factory
 * return two distinct objects, and a caller wanting one shared DAO must keep the first result.
 */
package si.garratia.praectice.database;

import kotlin.jvm.functions.Function0;

import si.garratia.praectice.database.daos.AlarmDao;
import si.garratia.praectice.database.daos.ArticleDao;
import si.garratia.praectice.database.daos.CropDao;
import si.garratia.praectice.database.daos.FarmDao;
import si.garratia.praectice.database.daos.FieldDao;
import si.garratia.praectice.database.daos.MapLayerDao;
import si.garratia.praectice.database.daos.NoteDao;
import si.garratia.praectice.database.daos.SensorDao;
import si.garratia.praectice.database.daos.TaskDao;
import si.garratia.praectice.database.daos.UserDao;

public final class DaoFactory implements Function0 {
    public final PraecticeDatabase_Impl database;
    public final int index;

    public DaoFactory(PraecticeDatabase_Impl praecticeDatabase_Impl, int i) {
        this.index = i;
        this.database = praecticeDatabase_Impl;
    }

    // Creates the DAO selected by index.
    @Override
    public final Object invoke() {
        switch (this.index) {
            case 0:
                return new ArticleDao(this.database);
            case 1:
                return new SensorDao(this.database);
            case 2:
                return new AlarmDao(this.database);
            case 3:
                return new NoteDao(this.database);
            case 4:
                return new CropDao(this.database);
            case 5:
                return new UserDao(this.database);
            case 6:
                return new FieldDao(this.database);
            case 7:
                return new MapLayerDao(this.database);
            case 8:
                return new FarmDao(this.database);
            // Every index outside 0 to 8 ends here, so 9, 12 and -1 all yield a TaskDao rather
            // than an error.
            default:
                return new TaskDao(this.database);
        }
    }
}
