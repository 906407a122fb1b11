package collection;

import androidx.collection.ArrayMap;

/**
 * Stand-in for the indexed map the flag registry keeps; it is androidx.collection's ArrayMap.
 */
public final class IndexedMap<K, V> extends ArrayMap<K, V> {
}
