/*
 * Insertion-ordered map that can be frozen. put, putAll, remove and clear go through ensureMutable
 * and throw UnsupportedOperationException once mutable is false, and put and putAll reject null
 * keys and values. Equality and hashing compare byte-array values by content rather than identity,
 * so maps holding equal arrays are equal. EMPTY is a shared frozen empty instance.
 */
package flags.config;

import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

public final class ImmutableLinkedMap<K, V> extends LinkedHashMap<K, V> {
    public static final ImmutableLinkedMap EMPTY;

    static {
        EMPTY = new ImmutableLinkedMap();
        EMPTY.mutable = false;
    }

    /**
     * Starts true for every new map; the static block sets it false for EMPTY.
     */
    public boolean mutable = true;

    public ImmutableLinkedMap() {
        super();
    }

    // Byte arrays are hashed by content, everything else by its own hashCode.
    public static int hashOf(Object obj) {
        if (obj instanceof byte[]) {
            byte[] bArr = (byte[]) obj;
            int length = bArr.length;
            int hashCode = length;
            for (int i = 0; i < length; i = i + 1) {
                hashCode = (hashCode * 31) + bArr[i];
            }

            // Example: {1, 2} starts at length 2, then 2*31+1 = 63, then 63*31+2 = 1955; an empty
            // array gives 0, which is returned as 1.
            return hashCode == 0 ? 1 : hashCode;
        } else
            return obj.hashCode();
    }

    @Override
    public final void clear() {
        ensureMutable();
        super.clear();
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof Map) {
            Map map = (Map) obj;
            if (this != map) {
                if (size() != map.size()) {
                    return false;
                }

                for (Map.Entry entry : entrySet()) {
                    if (!map.containsKey(entry.getKey())) {
                        return false;
                    }

                    Object value = entry.getValue();
                    Object otherValue = map.get(entry.getKey());
                    // Byte arrays on both sides compare by content; any other pairing uses the
                    // value's own equals, so a byte array against a non-array never matches.
                    if (value instanceof byte[] && otherValue instanceof byte[]) {
                        if (Arrays.equals((byte[]) value, (byte[]) otherValue))
                            continue;
                    } else {
                        if (value.equals(otherValue))
                            continue;
                        return false;
                    }

                    return false;
                }

                return true;
            } else
                return true;
        } else {
            return false;
        }
    }

    @Override
    public final Set<Map.Entry<K, V>> entrySet() {
        // An empty map returns the immutable empty set instead of the live entry view.
        return isEmpty() ? Collections.emptySet() : super.entrySet();
    }

    public final void ensureMutable() {
        if(!mutable){
            throw new UnsupportedOperationException();
        }
    }

    @Override
    public final int hashCode() {
        int hashCode = 0;
        for (Map.Entry entry : entrySet()) {
            // Summing per-entry key and value hashes makes the result independent of order, and
            // hashOf makes equal byte arrays hash alike, matching equals.
            int hashCode2 = hashCode + (hashOf(entry.getKey()) ^ hashOf(entry.getValue()));
            hashCode = hashCode2;
        }

        return hashCode;
    }

    @Override
    public final V put(K k, V v) {
        ensureMutable();
        Objects.requireNonNull(k);
        Objects.requireNonNull(v);
        return super.put(k, v);
    }

    @Override
    public final void putAll(Map<? extends K, ? extends V> map) {
        ensureMutable();

        // Every entry is checked before super.putAll runs, so a null key or value throws before
        // any entry is added.
        for (Object obj : map.keySet()) {
            Object obj2 = obj;
            Objects.requireNonNull(obj2);
            Objects.requireNonNull(map.get(obj2));
        }

        super.putAll(map);
    }

    @Override
    public final V remove(Object obj) {
        ensureMutable();
        return super.remove(obj);
    }

    public ImmutableLinkedMap(Map<K, V> data) {
        super(data);
    }
}
