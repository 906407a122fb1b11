package sources;

import reactive.Predicate;
import reactive.ReactiveSource;

/** Stand-in for the reactive library's Maybe.filter under another name. */
public final class CombinedSource<T> extends reactive.ObservableSource<T> {
    private final ReactiveSource source;
    private final Predicate predicate;

    public CombinedSource(ReactiveSource source, Predicate predicate) {
        this.source = source;
        this.predicate = predicate;
    }

    @Override
    public Object get() {
        Object value = source.get();
        // A null value stands for empty, so the predicate never sees it.
        return value != null && predicate.test(value) ? value : null;
    }
}
