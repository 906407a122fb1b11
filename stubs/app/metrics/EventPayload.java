package app.metrics;

/** Stand-in for the data transport's EncodedPayload: an event's bytes and their encoding. */
public final class EventPayload {
    public final tags.LogTag encoding;
    public final byte[] bytes;

    public EventPayload(tags.LogTag encoding, byte[] bytes) {
        this.encoding = encoding;
        this.bytes = bytes;
    }
}
