package sources;

import reactive.ReactiveSource;

/** Stand-in for the reactive library's Maybe.switchIfEmpty under another name. */
public final class ZipSource<T> extends reactive.ObservableSource<T> {
    private final ReactiveSource source;
    private final ReactiveSource other;

    public ZipSource(ReactiveSource source, ReactiveSource other) {
        this.source = source;
        this.other = other;
    }

    @Override
    public Object get() {
        Object value = source.get();
        // Other is read only when source gives null, meaning empty.
        return value != null ? value : other.get();
    }
}
