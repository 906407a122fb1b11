package sources;

/** Stand-in for the reactive library's Maybe.just under another name. */
public final class ValueSource<T> extends reactive.ObservableSource<T> {
    private final Object value;

    public ValueSource(Object value) {
        this.value = value;
    }

    @Override
    public Object get() {
        return value;
    }
}
