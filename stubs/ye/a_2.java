package ye;

import java.util.List;

/** Stand-in for the reactive library's Flowable.isEmpty-style single under its R8 name: whether any value came. */
public final class a_2<T> extends reactive.ObservableSource<T> {
    private final le.l_2<?> source;

    public a_2(le.l_2<?> source) {
        this.source = source;
    }

    @Override
    public Object get() {
        return Boolean.valueOf(!((List<?>) source.get()).isEmpty());
    }
}
