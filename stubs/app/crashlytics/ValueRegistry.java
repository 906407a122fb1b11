// Stand-in for the registry that ResourceMarkerHelper's merged binder half fills; the library it
// comes from is not identified.
package app.crashlytics;

import java.util.LinkedHashMap;
import java.util.Map;

import registration.BoundValue;

/** Values bound under keys; a key bound again keeps the last value. */
public final class ValueRegistry {
    public final Map<String, BoundValue> values = new LinkedHashMap<>();

    public synchronized void put(String key, BoundValue value) {
        values.put(key, value);
    }
}
