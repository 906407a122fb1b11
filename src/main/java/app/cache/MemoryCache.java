/*
 * Keeps one shared LRU cache of Lottie compositions keyed by string.
 */
package app.cache;

import androidx.collection.LruCache;
import com.airbnb.lottie.LottieComposition;

public final class MemoryCache {

    public static final MemoryCache INSTANCE = new MemoryCache();

    /**
     * The constructor passes 20 to LruCache as its size.
     */
    public final LruCache<String, LottieComposition> cache;

    public MemoryCache() {
        this.cache = new LruCache<>(20);
    }

    public final void put(String key, LottieComposition value) {
        // Null keys are dropped here because LruCache throws on a null key.
        if (key == null) return;
        this.cache.put(key, value);
    }
}
