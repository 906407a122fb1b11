package single;

/**
 * Stand-in for the reactive library's Single.just(false) under another name (the caller checks the
 * value and builds it without it).
 */
public final class ConstantSingle<T> extends reactive.ObservableSource<T> {
    @Override
    public Object get() {
        return Boolean.FALSE;
    }
}
