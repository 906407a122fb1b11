package metrics;

/** Stand-in for the data transport's GlobalMetrics: the storage metrics. */
public final class StorageInfo {
    public final StorageMetrics storageMetrics;

    public StorageInfo(StorageMetrics storageMetrics) {
        this.storageMetrics = storageMetrics;
    }
}
