package reporting;

/** Stand-in for an in-app messaging logging lambda: logs "Cache read error". */
public final class CacheErrorLogger implements pe.b_2 {
    public static final CacheErrorLogger INSTANCE = new CacheErrorLogger();

    @Override
    public void accept(Object value) {
        androidx.activity.n_2.l("Cache read error: " + value);
    }
}
