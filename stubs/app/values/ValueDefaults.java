// Stand-in for the defaults that PassthroughTranscoder's merged factory half reads; the library they
// come from is not identified.
package app.values;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** Named default values, shared by everyone who reads them. */
public final class ValueDefaults {
    public final Map<String, Object> values = new ConcurrentHashMap<>();

    public Object value() {
        return values;
    }
}
