package we;

import reactive.Predicate;
import reactive.ReactiveSource;

/** Stand-in for the reactive library's single-to-Maybe filter under its R8 name. */
public final class f_2<T> extends le.h_2<T> {
    private final ReactiveSource source;
    private final Predicate predicate;

    public f_2(ReactiveSource source, Predicate predicate) {
        this.source = source;
        this.predicate = predicate;
    }

    @Override
    public Object get() {
        Object value = source.get();
        return value != null && predicate.test(value) ? value : null;
    }
}
