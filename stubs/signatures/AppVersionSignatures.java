// Stand-in for the image-loading library's ApplicationVersionSignature internals: the app-version key kept per package.
package signatures;

import java.util.concurrent.ConcurrentHashMap;

import keys.CacheKey;

public final class AppVersionSignatures {
    public static final ConcurrentHashMap<String, CacheKey> VERSIONS = new ConcurrentHashMap<>();

    private AppVersionSignatures() {
    }
}
