/*
 * Groups values by key in a circular doubly linked list around a sentinel head, with a HashMap for
 * direct lookup. get moves a key's group to the front and pops its newest value. put appends a new
 * group at the back or adds to an existing group in place. removeLast scans from the back, so
 * groups not fetched recently are drained first. Values within one group come out last in, first
 * out.
 */
package app.pool;

import java.util.ArrayList;
import java.util.HashMap;

public final class GroupedLinkedMap<K extends Poolable, V> {
    public final LinkedEntry<K, V> head = new LinkedEntry<K, V>();
    public final HashMap<K, LinkedEntry<K, V>> keyToEntry = new HashMap<K, LinkedEntry<K, V>>();

    /**
     * An unknown key gets an empty group that is stored and moved to the front, so the call
     * returns null but the key now appears in the list.
     */
    public V get(K key) {
        LinkedEntry<K, V> entry = this.keyToEntry.get(key);
        if (entry == null) {
            entry = new LinkedEntry<K, V>(key);
            keyToEntry.put(key, entry);
        } else {
            // The key passed in, not the stored one, gets offer() once it is found to match a
            // stored key.
            key.offer();
        }

        // move the entry to the front of the list
        removeEntry(entry);
        entry.prev = head;
        entry.next = head.next;
        entry.next.prev = entry;
        entry.prev.next = entry;
        return entry.remove();
    }

    public void put(K key, V value) {
        LinkedEntry<K, V> entry = this.keyToEntry.get(key);
        if (entry == null) {
            entry = new LinkedEntry<K, V>(key);
            // append the new entry at the end of the list
            removeEntry(entry);
            entry.prev = head.prev;
            entry.next = head;
            head.prev = entry;
            entry.prev.next = entry;
            this.keyToEntry.put(key, entry);
        } else {
            key.offer();
        }

        if (entry.values == null) {
            entry.values = new ArrayList<V>();
        }
        entry.values.add(value);
    }

    /**
     * An empty group met on the way is unlinked, dropped from the map and has its key offered. Its
     * prev link stays intact, which lets the walk continue. The method returns null once every
     * group has been drained.
     */
    public V removeLast() {
        LinkedEntry<K, V> last = head.prev;

        while (!last.equals(head)) {
            V removed = last.remove();
            if (removed != null) {
                return removed;
            }
            removeEntry(last);
            keyToEntry.remove(last.key);
            ((Poolable) last.key).offer();
            last = last.prev;
        }

        return null;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("GroupedLinkedMap( ");
        boolean hadKey = false;
        for (LinkedEntry<K, V> current = head.next; !current.equals(head); current = current.next) {
            hadKey = true;
            sb.append('{').append(current.key).append(':').append(current.values != null ? current.values.size() : 0).append("}, ");
        }
        if (hadKey) {
            sb.delete(sb.length() - 2, sb.length());
        }
        return sb.append(" )").toString();
    }

    public static <K, V> void removeEntry(LinkedEntry<K, V> entry) {
        LinkedEntry<K, V> prev = entry.prev;
        prev.next = entry.next;
        entry.next.prev = prev;
    }

    public static final class LinkedEntry<K, V> {
        public LinkedEntry<K, V> next;
        public LinkedEntry<K, V> prev;
        public final K key;
        public ArrayList<V> values;

        public LinkedEntry() {
            this(null);
        }

        public LinkedEntry(K key) {
            this.next = this;
            this.prev = this;
            this.key = key;
        }

        public V remove() {
            final int valueCount = this.values != null ? this.values.size() : 0;
            if (valueCount > 0) {
                return this.values.remove(valueCount - 1);
            }
            return null;
        }
    }
}
