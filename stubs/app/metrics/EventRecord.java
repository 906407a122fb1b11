package app.metrics;

/** Stand-in for the data transport's EventInternal as the event loader builds it from a stored row. */
public abstract class EventRecord {
    public static Builder builder() {
        return new EventRecordImpl.Builder();
    }

    public abstract static class Builder {
        public abstract Builder setTransportName(String transportName);

        public abstract Builder setEventMillis(long eventMillis);

        public abstract Builder setUptimeMillis(long uptimeMillis);

        public abstract EventRecord build();
    }
}
