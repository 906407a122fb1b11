package store;

/** Stand-in for the data transport's ClientHealthMetricsStore: load() reads the client metrics. */
public interface Store {
    Object load();
}
