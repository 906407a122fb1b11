// Stand-in for the image-loading library's ObjectKey over a string, as the drawer header's inlined load names it.
package signatures;

import java.security.MessageDigest;

import keys.CacheKey;

public final class StringKey implements CacheKey {
    private final String value;

    public StringKey(String value) {
        this.value = value;
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        messageDigest.update(value.getBytes(CHARSET));
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof StringKey && value.equals(((StringKey) o).value);
    }

    @Override
    public int hashCode() {
        return value.hashCode();
    }
}
