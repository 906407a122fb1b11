/*
 * Keeps load paths keyed by MultiClassKey, plus a reusable key slot held in an AtomicReference. It
 * also builds one shared LoadPath at class load, stored in the static field emptyLoadPath, which
 * has Object for all three class slots.
 */
package app.registry;

import java.util.Collections;
import java.util.concurrent.atomic.AtomicReference;

import app.transcode.PassthroughTranscoder;

import com.bumptech.glide.util.MultiClassKey;

import androidx.collection.ArrayMap;
import com.bumptech.glide.load.engine.LoadPath;
import com.bumptech.glide.load.engine.DecodePath;

public final class LoadPathHolder {
    public static final LoadPath<?, ?, ?> emptyLoadPath;

    public final AtomicReference<MultiClassKey> currentKey = new AtomicReference();

    public final ArrayMap<MultiClassKey, LoadPath<?, ?, ?>> loadPaths = new ArrayMap<MultiClassKey, LoadPath<?, ?, ?>>();


    static {
        // The single decode path has no decoders (an empty list) and a PassthroughTranscoder, and
        // null as its last argument. The LoadPath below wraps only that one decode path, so it is
        // built once and shared by every instance.
        Class<Object> dataClass = Object.class;
        Class<Object> class1 = Object.class;
        Class<Object> class2 = Object.class;
        DecodePath factory = new DecodePath<>(dataClass, class1, class2, Collections.emptyList(), new PassthroughTranscoder(), null);
        Class<Object> cls = Object.class;
        Class<Object> cls2 = Object.class;
        Class<Object> cls3 = Object.class;
        emptyLoadPath = new LoadPath<>(cls, cls2, cls3, Collections.singletonList(factory), null);
    }
}
