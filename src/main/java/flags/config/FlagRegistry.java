/*
 * Keeps one static shared IndexedMap; clearRegistry walks its values and then empties it while
 * holding the class lock.
 */
package flags.config;

import collection.IndexedMap;

import java.util.Iterator;

public final class FlagRegistry {
    public static final IndexedMap registry = new IndexedMap<>();

    public synchronized static void clearRegistry() {
        IndexedMap map = registry;
        Iterator it = map.values().iterator();
        while (it.hasNext()) {
            ((FlagRegistry) it.next()).getClass();
        }
        map.clear();
    }
}
