package k6;

/**
 * Stand-in for transport-runtime's SQLite event store: the database and its file name.
 */
public final class s_2 {
    public final Object database;
    public final String name;

    public s_2(Object database, String name) {
        this.database = database;
        this.name = name;
    }
}
