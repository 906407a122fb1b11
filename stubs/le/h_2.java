package le;

/** Stand-in for the reactive library's Maybe under its R8 name (see reactive.ObservableSource). */
public abstract class h_2<T> extends reactive.ObservableSource<T> {

    /** just: a Maybe of value. */
    public static h_2 i(Object value) {
        return new h_2() {
            @Override
            public Object get() {
                return value;
            }
        };
    }
}
