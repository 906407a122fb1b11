package xe;

import java.util.ArrayList;
import java.util.List;

import reactive.Predicate;

/** Stand-in for the reactive library's Flowable filter under its R8 name. */
public final class c_2<T> extends le.l_2<T> {
    private final le.l_2<?> source;
    private final Predicate predicate;

    public c_2(le.l_2<?> source, Predicate predicate) {
        this.source = source;
        this.predicate = predicate;
    }

    /**
     * Builds one eager list, unlike Flowable's lazy, backpressured filter.
     */
    @Override
    public Object get() {
        List<Object> items = new ArrayList<>();
        for (Object value : values(source)) {
            if (predicate.test(value)) {
                items.add(value);
            }
        }
        return items;
    }
}
