package campaigns;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.w_2;

/**
 * Stand-in for in-app messaging's RateLimit message (not served): the counters by key. One class
 * under several names (messaging., app.impressions.ImpressionStore and rc.v0_2 extend it); instances
 * are made as rc.v0_2.
 */
public class ImpressionStore extends GeneratedMessageLite {
    private w_2<String, Object> entries = new w_2<>();

    public static rc.v0_2 defaultInstance() {
        return new rc.v0_2();
    }

    public static GeneratedMessageLite.Builder newBuilder(ImpressionStore store) {
        return new GeneratedMessageLite.Builder(store);
    }

    /** The entries, copied first so that earlier copies of the message keep theirs. */
    public static w_2<String, Object> getMutableEntries(ImpressionStore store) {
        store.entries = new w_2<>(store.entries);
        return store.entries;
    }

    /** The counter stored under key, or fallback when there is none. */
    public messaging.ImpressionItem getOrDefault(String key, messaging.ImpressionItem fallback) {
        Object item = entries.get(key);
        return item != null ? (messaging.ImpressionItem) item : fallback;
    }

    /** Stores value under key in place and returns the value it replaced. */
    public Object put(String key, Object value) {
        return getMutableEntries(this).put(key, value);
    }
}
