package flow;

import reactive.Predicate;
import reactive.ReactiveSource;

/** Stand-in for the reactive library's Single.filter (to a Maybe) under another name. */
public final class FilteredObservable<T> extends stream.ValueSource<T> {
    public FilteredObservable(ReactiveSource source, Predicate predicate) {
        super(() -> {
            Object value = source.get();
            return value != null && predicate.test(value) ? value : null;
        });
    }
}
