package ye;

/**
 * Stand-in for the reactive library's Single.just(false) under its R8 name (the caller checks
 * the value and builds it without it).
 */
public final class c_2<T> extends reactive.ObservableSource<T> {
    @Override
    public Object get() {
        return Boolean.FALSE;
    }
}
