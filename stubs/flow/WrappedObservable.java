package flow;

import reactive.ReactiveSource;

/** Stand-in for the reactive library's Maybe.isEmpty: a single of whether the source was empty. */
public final class WrappedObservable<T> extends stream.ValueSource<T> {
    public WrappedObservable(ReactiveSource source) {
        super(() -> Boolean.valueOf(source.get() == null));
    }
}
