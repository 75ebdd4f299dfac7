/*
 * Keeps the given Room database and builds its own InsertOrReplaceAdapter with argument 4; both
 * final fields are set once.
 */
package si.garratia.praectice.database.daos;

import androidx.room.RoomDatabase;

public final class DatastreamDao {
    public final RoomDatabase database;
    public final InsertOrReplaceAdapter insertAdapter;

    public DatastreamDao(RoomDatabase database) {
        this.database = database;
        this.insertAdapter = new InsertOrReplaceAdapter(4);
    }
}
