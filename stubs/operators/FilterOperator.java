package operators;

import reactive.ObservableSource;
import reactive.Predicate;
import reactive.ReactiveSource;

/** Stand-in for the reactive library's Maybe.filter: keeps the value only when it passes. */
public final class FilterOperator<T> extends ObservableSource<T> {
    private final ReactiveSource source;
    private final Predicate predicate;

    public FilterOperator(ReactiveSource source, Predicate predicate) {
        this.source = source;
        this.predicate = predicate;
    }

    @Override
    public Object get() {
        Object value = source.get();
        return value != null && predicate.test(value) ? value : null;
    }
}
