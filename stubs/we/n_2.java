package we;

import reactive.Function;
import reactive.ReactiveSource;

/** Stand-in for the reactive library's MaybeMap under its R8 name. */
public final class n_2<T> extends le.h_2<T> {
    private final ReactiveSource source;
    private final Function mapper;

    public n_2(ReactiveSource source, Function mapper) {
        this.source = source;
        this.mapper = mapper;
    }

    @Override
    public Object get() {
        Object value = source.get();
        return value == null ? null : mapper.apply(value);
    }
}
