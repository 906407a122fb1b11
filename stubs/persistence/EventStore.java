package persistence;

import android.database.Cursor;

/** Stand-in for transport-runtime's SQLite event store under another name (see k6.s_2). */
public class EventStore extends k6.s_2 {
    /** The protobuf encoding (the store's default payload encoding). */
    public static final logtags.LogTag LOG_TAG = new tags.LogTag("proto");
    public static final logging.LogTag w = LOG_TAG;

    public EventStore(Object database, String name) {
        super(database, name);
    }

    /** tryWithCursor under another name. */
    public static Object readCursor(Cursor cursor, a_2 function) {
        return C(cursor, function);
    }

    /** An operation on the database. */
    public interface Operation extends a_2 {
    }

    /** An operation on the database, under another name. */
    public interface DatabaseFunction extends a_2 {
    }
}
