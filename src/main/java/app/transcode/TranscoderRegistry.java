/*
 * Keeps a list of transcoder entries, each mapping a source class to a result class, and answers
 * which result classes a given resource class can be transcoded into.
 */
package app.transcode;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class TranscoderRegistry {

    public final ArrayList<Entry<?, ?>> transcoders = new ArrayList();

    public static final class Entry<Z, R> {
        public final Class<Z> sourceClass;
        public final Class<R> resultClass;
        public final ResourceTranscoder<Z, R> transcoder;

        public Entry(Class<Z> sourceClass, Class<R> resultClass, ResourceTranscoder<Z, R> transcoder) {
            this.sourceClass = sourceClass;
            this.resultClass = resultClass;
            this.transcoder = transcoder;
        }
    }

    /**
     * Returns only the requested class when the resource is already of that type. Otherwise it
     * collects, in list order and without duplicates, the result class of each entry that accepts
     * the resource and produces a subtype of the request. For example, a Bitmap asked for Object
     * returns [Object] at once. The list is empty when nothing matches.
     */
    public final synchronized <Z, R> List<Class<R>> getTranscodeClasses(Class<Z> resourceClass, Class<R> transcodeClass) {
        ArrayList arrayList = new ArrayList();
        if (transcodeClass.isAssignableFrom(resourceClass)) {
            arrayList.add(transcodeClass);
            return arrayList;
        }
        Iterator<Entry<?, ?>> it = this.transcoders.iterator();
        while (it.hasNext()) {
            Entry<?, ?> next = it.next();
            if (next.sourceClass.isAssignableFrom(resourceClass) && transcodeClass.isAssignableFrom(next.resultClass) && !arrayList.contains(next.resultClass)) {
                arrayList.add(next.resultClass);
            }
        }
        return arrayList;
    }

}
