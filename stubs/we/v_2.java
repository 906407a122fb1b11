package we;

import java.util.Collections;

import reactive.ReactiveSource;

/** Stand-in for the reactive library's MaybeToFlowable under its R8 name: zero or one value. */
public final class v_2<T> extends le.l_2<T> {
    private final ReactiveSource source;

    public v_2(ReactiveSource source) {
        this.source = source;
    }

    @Override
    public Object get() {
        Object value = source.get();
        return value == null ? Collections.emptyList() : Collections.singletonList(value);
    }
}
