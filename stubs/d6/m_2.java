package d6;

import java.util.HashMap;
import java.util.Map;

/** Stand-in for the data transport's EventInternal under its R8 name: an event with its metadata. */
public class m_2 {
    public final String transportName;
    public final long eventMillis;
    public final byte[] payload;
    public final Map<String, String> metadata;

    public m_2(String transportName, long eventMillis, byte[] payload, Map<String, String> metadata) {
        this.transportName = transportName;
        this.eventMillis = eventMillis;
        this.payload = payload;
        this.metadata = metadata;
    }

    /** toBuilder. */
    public a_2 j() {
        return new a_2(this);
    }

    /** The event builder: b adds metadata, c builds. */
    public static final class a_2 {
        private final m_2 source;
        private final Map<String, String> metadata;

        a_2(m_2 source) {
            this.source = source;
            this.metadata = new HashMap<>(source.metadata);
        }

        public a_2 b(String key, String value) {
            metadata.put(key, value);
            return this;
        }

        public m_2 c() {
            return new m_2(source.transportName, source.eventMillis, source.payload, metadata);
        }
    }
}
