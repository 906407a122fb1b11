package stream;

import reactive.ReactiveSource;

/** Stand-in for the reactive library's Maybe under another name (see reactive.ObservableSource). */
public class ValueSource<T> extends reactive.ObservableSource<T> {
    private final ReactiveSource source;

    public ValueSource(ReactiveSource source) {
        this.source = source;
    }

    /** A source that yields value. */
    public static ValueSource of(Object value) {
        return new ValueSource(reactive.ObservableSource.i(value));
    }

    @Override
    public Object get() {
        return source.get();
    }

    /** switchIfEmpty: this value, or other's when this one is empty. */
    public ValueSource orElse(ReactiveSource other) {
        return new ValueSource(m(other));
    }
}
