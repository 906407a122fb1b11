package sources;

import reactive.Function;
import reactive.ReactiveSource;

/** Stand-in for the reactive library's Maybe.flatMapCompletable under another name. */
public final class MappedSource<T> extends reactive.ObservableSource<T> {
    private final ReactiveSource source;
    private final Function mapper;

    public MappedSource(ReactiveSource source, Function mapper) {
        this.source = source;
        this.mapper = mapper;
    }

    @Override
    public Object get() {
        Object value = source.get();
        if (value != null) {
            flatten(mapper.apply(value));
        }
        // Always null, since the Completable this imitates yields no value.
        return null;
    }
}
