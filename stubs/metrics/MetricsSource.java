package metrics;

/** Stand-in for the data transport's event-persisting step: the store events go to. */
public class MetricsSource {
    public persistence.EventStore eventStore;
}
