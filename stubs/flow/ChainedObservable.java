package flow;

import reactive.Predicate;
import reactive.ReactiveSource;

/** Stand-in for the reactive library's Maybe.filter under another name. */
public final class ChainedObservable<T> extends stream.ValueSource<T> {
    public ChainedObservable(ReactiveSource source, Predicate predicate) {
        super(() -> {
            Object value = source.get();
            return value != null && predicate.test(value) ? value : null;
        });
    }
}
