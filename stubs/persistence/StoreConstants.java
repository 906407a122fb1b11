package persistence;

/** Stand-in for the data transport's EventStoreConfig: the store's limits. */
public final class StoreConstants {
    public static final StoreConstants CONFIG = new StoreConstants(10L * 1024 * 1024, 200, 7L * 24 * 60 * 60 * 1000);

    public final long maxBytes;
    public final int loadBatchSize;
    public final long eventCleanUpAgeMs;

    public StoreConstants(long maxBytes, int loadBatchSize, long eventCleanUpAgeMs) {
        this.maxBytes = maxBytes;
        this.loadBatchSize = loadBatchSize;
        this.eventCleanUpAgeMs = eventCleanUpAgeMs;
    }

    /** The most events loaded at once. */
    public int c() {
        return loadBatchSize;
    }
}
