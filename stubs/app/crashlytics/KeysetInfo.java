package app.crashlytics;

import java.util.Collections;
import java.util.List;

/**
 * Stand-in for Tink's monitoring keyset info: annotations, entries and the primary key id (null
 * where unset).
 */
public final class KeysetInfo {
    public final KeysetAnnotations annotations;
    public final List<KeyInfoEntry> entries;
    public final Integer primaryKeyId;

    public KeysetInfo(KeysetAnnotations annotations, List<KeyInfoEntry> entries, Integer primaryKeyId) {
        this.annotations = annotations;
        this.entries = Collections.unmodifiableList(entries);
        this.primaryKeyId = primaryKeyId;
    }
}
