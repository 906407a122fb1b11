package operators;

import reactive.Function;
import reactive.ObservableSource;
import reactive.ReactiveSource;

/** Stand-in for the reactive library's Maybe.flatMap: yields the value of the source the function makes. */
public final class FlatMapOperator<T> extends ObservableSource<T> {
    private final ReactiveSource source;
    private final Function function;

    public FlatMapOperator(ReactiveSource source, Function function) {
        this.source = source;
        this.function = function;
    }

    @Override
    public Object get() {
        Object value = source.get();
        return value == null ? null : flatten(function.apply(value));
    }
}
