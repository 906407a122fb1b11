package single;

/** Stand-in for the reactive library's Single.just under another name. */
public final class ConstantSingle<T> extends reactive.ObservableSource<T> {
    private final T value;

    public ConstantSingle(T value) {
        this.value = value;
    }

    @Override
    public Object get() {
        return value;
    }
}
