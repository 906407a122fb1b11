package app.crashlytics;

import java.util.Collections;
import java.util.Map;

/**
 * Stand-in for Tink's monitoring annotations of a keyset: a read-only map of names to values.
 */
public final class KeysetAnnotations {
    public final Map<String, String> entries;

    public KeysetAnnotations(Map<String, String> entries) {
        this.entries = Collections.unmodifiableMap(entries);
    }
}
