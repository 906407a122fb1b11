/*
 * Holds the client metrics report; this builder has bare public fields, unlike the library's
 * setters and build().
 */
package metrics;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for the data transport's ClientMetrics: what the client reports about its event store. */
public final class MetricsSnapshot {
    public final LastMetricsState window;
    public final List<EventBatch> eventBatches;
    public final StorageInfo storageInfo;
    public final String appNamespace;

    public MetricsSnapshot(LastMetricsState window, List<EventBatch> eventBatches, StorageInfo storageInfo,
            String appNamespace) {
        this.window = window;
        this.eventBatches = eventBatches;
        this.storageInfo = storageInfo;
        this.appNamespace = appNamespace;
    }

    /** The snapshot builder. */
    public static final class MetricsBuilder {
        public LastMetricsState lastMetricsState;
        public List<EventBatch> eventBatches = new ArrayList<>();
        public StorageInfo storageInfo;
        public String counterValue;
    }
}
