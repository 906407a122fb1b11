package le;

/** Stand-in for the reactive library's Flowable under its R8 name: get() yields the values as a list. */
public abstract class l_2<T> extends reactive.ObservableBuffer<T> {

    /** The values, as a list. */
    protected static java.util.List<Object> values(l_2<?> source) {
        return (java.util.List<Object>) source.get();
    }
}
