package flow;

import reactive.Function;
import reactive.ReactiveSource;

/** Stand-in for the reactive library's Maybe.map under another name. */
public final class MappedObservable<T> extends stream.ValueSource<T> {
    public MappedObservable(ReactiveSource source, Function mapper) {
        super(() -> {
            Object value = source.get();
            return value == null ? null : mapper.apply(value);
        });
    }
}
