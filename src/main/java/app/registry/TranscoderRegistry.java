/*
 * Groups transcoder entries into lists under string keys and answers which resource classes can be
 * produced from a given source class. Keys keep their first-insertion order in a list, which also
 * sets the search order. Both methods lock the instance.
 */
package app.registry;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import com.bumptech.glide.load.ResourceDecoder;

public final class TranscoderRegistry {

    public final ArrayList keys = new ArrayList();

    public final HashMap entries = new HashMap();

    /**
     * Adds the key to the ordered list only once and creates its list lazily. It returns the
     * stored list itself, so callers add entries to it directly, and those additions happen after
     * the lock is released.
     */
    public final synchronized List<TranscoderEntry<?, ?>> getOrAddEntries(String key) {
        if (!keys.contains(key)) {
            keys.add(key);
        }
        List list = (List) entries.get(key);
        if (list == null) {
            list = new ArrayList<>();
            entries.put(key, list);
        }
        return list;
    }

    /**
     * An entry matches when its source class accepts sourceClass and its resource class is a
     * subtype of resourceClass. For example, with sourceClass Bitmap and an entry from Object to
     * BitmapDrawable, a request for Drawable adds BitmapDrawable. Duplicates are skipped, keeping
     * first-seen order. The result is empty when nothing matches.
     */
    public final synchronized <T, R> List<Class<R>> getResourceClasses(Class<T> sourceClass, Class<R> resourceClass) {
        ArrayList<Class<R>> result = new ArrayList<>();
        for (String key : (ArrayList<String>) keys) {
            List keyEntries = (List) entries.get(key);
            if (keyEntries == null) {
                continue;
            }
            for (TranscoderEntry entry : (List<TranscoderEntry>) keyEntries) {
                if (entry.sourceClass.isAssignableFrom(sourceClass)
                        && resourceClass.isAssignableFrom(entry.resourceClass)
                        && !result.contains(entry.resourceClass)) {
                    result.add(entry.resourceClass);
                }
            }
        }
        return result;
    }


    public static final class TranscoderEntry<T, R> {

        public final Class<T> sourceClass;
        public final Class<R> resourceClass;
        public final ResourceDecoder<T, R> transcoder;

        public TranscoderEntry(Class<T> sourceClass, Class<R> resourceClass,
                               ResourceDecoder<T, R> transcoder) {
            this.sourceClass = sourceClass;
            this.resourceClass = resourceClass;
            this.transcoder = transcoder;
        }
    }
}
