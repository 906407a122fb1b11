/*
 * Keeps keys sorted in an array of at most maxArraySize entries and moves larger keys into a
 * sorted TreeMap. Unlike protobuf-lite's map, remove and clear here go through AbstractMap on a
 * copied list and leave the map unchanged. Array entries reached through entrySet can also still
 * be set after makeImmutable, where protobuf throws.
 */
package flags.config;

import java.util.AbstractMap;
import java.util.AbstractSet;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

/**
 * Stand-in for protobuf-lite's small sorted map: the lowest keys sit in a sorted array of a fixed
 * size, the rest in a sorted overflow map. makeImmutable freezes both.
 */
public class SortedArrayMap extends AbstractMap<Object, Object> {
    private final int maxArraySize;
    private final List<Map.Entry<Object, Object>> entries = new ArrayList<>();
    public Map<Object, Object> overflow = Collections.emptyMap();
    private boolean immutable;

    public SortedArrayMap(int maxArraySize) {
        this.maxArraySize = maxArraySize;
    }

    public int getArrayEntryCount() {
        return entries.size();
    }

    public Map.Entry<Object, Object> getArrayEntry(int index) {
        return entries.get(index);
    }

    public void makeImmutable() {
        if (!immutable) {
            overflow = overflow.isEmpty() ? Collections.emptyMap() : Collections.unmodifiableMap(overflow);
            immutable = true;
        }
    }

    @SuppressWarnings("unchecked")
    private static int compare(Object a, Object b) {
        return ((Comparable<Object>) a).compareTo(b);
    }

    /** Returns the array index of key, or -(insertion point) - 1. */
    private int search(Object key) {
        int low = 0;
        int high = entries.size() - 1;
        while (low <= high) {
            int mid = (low + high) >>> 1;
            int cmp = compare(key, entries.get(mid).getKey());
            if (cmp == 0) {
                return mid;
            } else if (cmp < 0) {
                high = mid - 1;
            } else {
                low = mid + 1;
            }
        }
        return -(low + 1);
    }

    private Map<Object, Object> mutableOverflow() {
        if (overflow.isEmpty() && !(overflow instanceof TreeMap)) {
            overflow = new TreeMap<>();
        }
        return overflow;
    }

    @Override
    public Object put(Object key, Object value) {
        if (immutable) {
            throw new UnsupportedOperationException();
        }
        int index = search(key);
        if (index >= 0) {
            return entries.get(index).setValue(value);
        }
        int insertAt = -(index + 1);
        if (insertAt >= maxArraySize) {
            return mutableOverflow().put(key, value);
        }
        if (entries.size() == maxArraySize) {
            Map.Entry<Object, Object> last = entries.remove(maxArraySize - 1);
            mutableOverflow().put(last.getKey(), last.getValue());
        }
        entries.add(insertAt, new SimpleEntry<>(key, value));
        return null;
    }

    @Override
    public Object get(Object key) {
        int index = search(key);
        return index >= 0 ? entries.get(index).getValue() : overflow.get(key);
    }

    @Override
    public Set<Map.Entry<Object, Object>> entrySet() {
        return new AbstractSet<Map.Entry<Object, Object>>() {
            @Override
            public Iterator<Map.Entry<Object, Object>> iterator() {
                List<Map.Entry<Object, Object>> all = new ArrayList<>(entries);
                all.addAll(overflow.entrySet());
                return all.iterator();
            }

            @Override
            public int size() {
                return entries.size() + overflow.size();
            }
        };
    }
}
