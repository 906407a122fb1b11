package ye;

import reactive.ReactiveSource;

/** Stand-in for the reactive library's Single.doOnSuccess under its R8 name. */
public final class b_2<T> extends reactive.ObservableSource<T> {
    private final ReactiveSource source;
    private final pe.b_2 onSuccess;

    public b_2(ReactiveSource source, pe.b_2 onSuccess) {
        this.source = source;
        this.onSuccess = onSuccess;
    }

    @Override
    public Object get() {
        return peek(source, onSuccess, null);
    }
}
