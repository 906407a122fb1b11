package rx;

/** Stand-in for the reactive library's Maybe under another name (see reactive.ObservableSource). */
public abstract class ObservableSource<T> extends reactive.ObservableSource<T> {

    /** A source that yields value. */
    public static ObservableSource just(Object value) {
        return new ObservableSource() {
            @Override
            public Object get() {
                return value;
            }
        };
    }
}
