package diagnostics;

/** Stand-in for an in-app messaging logging lambda: logs "Found valid cache entry". */
public final class CacheHitLogger implements pe.b_2 {
    public static final CacheHitLogger INSTANCE = new CacheHitLogger();

    @Override
    public void accept(Object value) {
        androidx.activity.n_2.l("Found valid cache entry: " + value);
    }
}
