package app.cache;

import app.collection.BoundedCache;
import app.content.CachedValue;

public final class MemoryCache {

    public static final MemoryCache INSTANCE = new MemoryCache();

    /**
     * The constructor passes 20 to BoundedCache as its size.
     */
    public final BoundedCache<String, CachedValue> cache;

    public MemoryCache() {
        this.cache = new BoundedCache<>(20);
    }

    /**
     * A null key is dropped without touching the cache.
     */
    public final void put(String key, CachedValue value) {
        if (key == null) return;
        this.cache.put(key, value);
    }
}
