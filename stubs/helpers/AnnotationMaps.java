package helpers;

import java.lang.annotation.Annotation;
import java.util.HashMap;

/**
 * Stand-in for an R8-merged firebase-encoders helper: a property map of one annotation.
 */
public final class AnnotationMaps {
    private AnnotationMaps() {
    }

    /** Returns a new map holding value under its annotation type. */
    public static HashMap entry(Class<? extends Annotation> type, Annotation value) {
        HashMap<Class<?>, Annotation> map = new HashMap<>();
        map.put(type, value);
        return map;
    }
}
