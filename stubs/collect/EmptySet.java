package collect;

import java.util.Collections;

/**
 * Stand-in for protobuf-lite's empty-set helper: an Iterable with no elements.
 */
public final class EmptySet {
    public static final Iterable<Object> ITERABLE = Collections.emptySet();

    private EmptySet() {
    }
}
