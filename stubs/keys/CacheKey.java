// Stand-in for the image-loading library's cache key (Key) as the drawer header's inlined load names it.
package keys;

public interface CacheKey extends com.bumptech.glide.load.Key {
}
