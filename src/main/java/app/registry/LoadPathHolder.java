package app.registry;

import java.util.Collections;
import java.util.concurrent.atomic.AtomicReference;

import app.transcode.PassthroughTranscoder;

import keys.ResourceKey;

import maps.IndexedMap;
import paths.LoadPath;
import paths.LoadPathFactory;

public final class LoadPathHolder {
    /**
     * A single shared path built once, with Object for every class.
     */
    public static final LoadPath<?, ?, ?> emptyLoadPath;

    public final AtomicReference<ResourceKey> currentKey = new AtomicReference();

    public final IndexedMap<ResourceKey, LoadPath<?, ?, ?>> loadPaths = new IndexedMap<ResourceKey, LoadPath<?, ?, ?>>();


    static {
        Class<Object> dataClass = Object.class;
        Class<Object> class1 = Object.class;
        Class<Object> class2 = Object.class;
        // Its decoder list is empty and its transcoder passes values through unchanged.
        LoadPathFactory factory = new LoadPathFactory<>(dataClass, class1, class2, Collections.emptyList(), new PassthroughTranscoder(), null);
        Class<Object> cls = Object.class;
        Class<Object> cls2 = Object.class;
        Class<Object> cls3 = Object.class;
        emptyLoadPath = new LoadPath<>(cls, cls2, cls3, Collections.singletonList(factory), null);
    }
}
