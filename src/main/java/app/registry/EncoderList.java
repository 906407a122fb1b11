/*
 * Looks up a resource encoder by class, scanning a list of class and encoder pairs in the order
 * they were added. The first pair whose class is the requested class or a supertype of it wins.
 * The result is null when no pair matches.
 */
package app.registry;

import java.util.ArrayList;

import com.bumptech.glide.load.ResourceEncoder;

public final class EncoderList {
    public final ArrayList entries = new ArrayList();

    /**
     * The list order sets priority: with a pair for Object added before a pair for Bitmap,
     * get(Bitmap.class) returns the Object encoder. The method locks this instance while it scans.
     */
    public final synchronized <Z> ResourceEncoder<Z> get(Class<Z> resourceClass) {
        int size = entries.size();
        for (int i = 0; i < size; i++) {
            EncoderEntry entry = (EncoderEntry) entries.get(i);
            if (entry.clazz.isAssignableFrom(resourceClass)) {
                return entry.encoder;
            }
        }
        return null;
    }

    public static final class EncoderEntry<T> {

        public final Class<T> clazz;

        public EncoderEntry(Class<T> clazz, ResourceEncoder<T> encoder) {
            this.clazz = clazz;
            this.encoder = encoder;
        }

        public final ResourceEncoder<T> encoder;
    }
}
