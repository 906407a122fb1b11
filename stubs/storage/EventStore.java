package storage;

import android.database.Cursor;

/** Stand-in for transport-runtime's SQLite event store under another name (see k6.s_2). */
public class EventStore extends persistence.EventStore {
    public EventStore(Object database, String name) {
        super(database, name);
    }

    /** tryWithCursor under another name. */
    public static Object withCursor(Cursor cursor, a_2 function) {
        return C(cursor, function);
    }
}
