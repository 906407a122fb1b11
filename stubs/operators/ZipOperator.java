package operators;

import reactive.Function;
import reactive.ObservableSource;
import reactive.ReactiveSource;

/** Stand-in for the reactive library's Maybe.zipArray: combines the values of all sources. */
public final class ZipOperator<T> extends ObservableSource<T> {
    private final ReactiveSource[] sources;
    private final Function combiner;

    public ZipOperator(ReactiveSource[] sources, Function combiner) {
        this.sources = sources;
        this.combiner = combiner;
    }

    @Override
    public Object get() {
        Object[] values = new Object[sources.length];
        for (int i = 0; i < sources.length; i++) {
            values[i] = sources[i].get();
            if (values[i] == null) {
                return null;
            }
        }
        // With no sources this still calls combiner, unlike RxJava's zipArray, which completes
        // empty.
        return combiner.apply(values);
    }
}
