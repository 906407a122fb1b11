package k6;

/** Stand-in for transport-runtime's SQLite event store under another name (see k6.s_2). */
public class EventStore extends eventstore.EventStore {
    public static final a6.LogTag logTag = LOG_TAG;

    public EventStore(Object database, String name) {
        super(database, name);
    }
}
