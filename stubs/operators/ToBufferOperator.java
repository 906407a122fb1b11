package operators;

import java.util.Collections;

import reactive.ObservableBuffer;
import reactive.ReactiveSource;

/** Stand-in for the reactive library's Maybe.toFlowable: the value as a list of zero or one. */
public final class ToBufferOperator<T> extends ObservableBuffer<T> {
    private final ReactiveSource source;

    public ToBufferOperator(ReactiveSource source) {
        this.source = source;
    }

    @Override
    public Object get() {
        Object value = source.get();
        return value == null ? Collections.emptyList() : Collections.singletonList(value);
    }
}
