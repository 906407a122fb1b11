package eventstore;

import android.database.Cursor;

/** Stand-in for transport-runtime's SQLite event store under another name (see k6.s_2). */
public class EventStore extends storage.EventStore {
    public static final tags.LogTag DEFAULT_ENCODING = (tags.LogTag) LOG_TAG;

    public EventStore(Object database, String name) {
        super(database, name);
    }

    /** tryWithCursor under another name. */
    public static Object tryWithCursor(Cursor cursor, a_2 function) {
        return C(cursor, function);
    }

    /** An operation on the database or a cursor, under another name. */
    public interface Function extends a_2 {
    }
}
