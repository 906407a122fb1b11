package single;

import reactive.Function;
import reactive.ReactiveSource;

/** Stand-in for the reactive library's Single.map under another name. */
public final class ConvertedSingle<T> extends reactive.ObservableSource<T> {
    private final ReactiveSource source;
    private final Function mapper;

    public ConvertedSingle(ReactiveSource source, Function mapper) {
        this.source = source;
        this.mapper = mapper;
    }

    @Override
    public Object get() {
        // A null from mapper is returned as is, unlike RxJava's Single.map, which signals
        // NullPointerException.
        return mapper.apply(source.get());
    }
}
