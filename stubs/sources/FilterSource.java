package sources;

import reactive.Function;
import reactive.ReactiveSource;

/** Stand-in for the reactive library's Maybe.map under another name. */
public final class FilterSource<T> extends reactive.ObservableSource<T> {
    private final ReactiveSource source;
    private final Function mapper;

    public FilterSource(ReactiveSource source, Function mapper) {
        this.source = source;
        this.mapper = mapper;
    }

    @Override
    public Object get() {
        Object value = source.get();
        // A null mapper result gives empty here; RxJava's Maybe.map signals NullPointerException.
        return value == null ? null : mapper.apply(value);
    }
}
