// Stand-in for the image-loading library's AndroidResourceSignature: a resource's cache signature from the night
// mode and the app-version key.
package signatures;

import com.bumptech.glide.load.Key;

import java.nio.ByteBuffer;
import java.security.MessageDigest;

/**
 * Disk-cache signature built with a public constructor, unlike Glide's private one reached through
 * obtain(Context).
 */
public final class ResourceSignature implements Key {
    private final int nightMode;
    private final Key applicationVersion;

    public ResourceSignature(int nightMode, Key applicationVersion) {
        this.nightMode = nightMode;
        this.applicationVersion = applicationVersion;
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        applicationVersion.updateDiskCacheKey(messageDigest);
        messageDigest.update(ByteBuffer.allocate(4).putInt(nightMode).array());
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof ResourceSignature && nightMode == ((ResourceSignature) o).nightMode
                && applicationVersion.equals(((ResourceSignature) o).applicationVersion);
    }

    @Override
    public int hashCode() {
        return 31 * applicationVersion.hashCode() + nightMode;
    }
}
