package keysets;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for Tink's primitive set: key entries grouped by output prefix, the primary entry and
 * the keyset's annotations.
 */
public final class PrimitiveGroup {
    public Object annotations;
    public Object primary;
    private final Map<Object, List<Object>> groups = new LinkedHashMap<>();

    /** Returns each group's list of entries. */
    public Collection<List<Object>> allEntries() {
        return groups.values();
    }
}
