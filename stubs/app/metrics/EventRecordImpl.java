/*
 * Copies the event's fields from its builder; build() checks nothing, unlike the library's
 * AutoValue builder, which throws when a required field such as the payload is unset, so payload
 * and code stay null here.
 */
package app.metrics;

/** Stand-in for the data transport's AutoValue EventInternal: the event's fields, set through its builder. */
public final class EventRecordImpl extends EventRecord {
    public final String transportName;
    public final long eventMillis;
    public final long uptimeMillis;
    public final EventPayload encodedPayload;
    public final Integer code;

    EventRecordImpl(Builder builder) {
        this.transportName = builder.transportName;
        this.eventMillis = builder.eventMillis;
        this.uptimeMillis = builder.uptimeMillis;
        this.encodedPayload = builder.encodedPayload;
        this.code = builder.code;
    }

    public static final class Builder extends EventRecord.Builder {
        public String transportName;
        public long eventMillis;
        public long uptimeMillis;
        public EventPayload encodedPayload;
        public Integer code;

        @Override
        public Builder setTransportName(String transportName) {
            this.transportName = transportName;
            return this;
        }

        @Override
        public Builder setEventMillis(long eventMillis) {
            this.eventMillis = eventMillis;
            return this;
        }

        @Override
        public Builder setUptimeMillis(long uptimeMillis) {
            this.uptimeMillis = uptimeMillis;
            return this;
        }

        @Override
        public EventRecord build() {
            return new EventRecordImpl(this);
        }
    }
}
