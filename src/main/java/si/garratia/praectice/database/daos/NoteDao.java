package si.garratia.praectice.database.daos;

import androidx.room.RoomDatabase;

public final class NoteDao {
    public final RoomDatabase database;
    public final EntityInsertAdapter helper;

    public NoteDao(RoomDatabase database) {
        this.database = database;
        // The adapter index passed here is used by no other DAO class.
        this.helper = new EntityInsertAdapter(9);
    }
}
