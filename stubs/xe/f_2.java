package xe;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for the reactive library's flattening of iterables under its R8 name: each value's items in turn. */
public final class f_2<T> extends le.l_2<T> {
    private final le.l_2<?> source;
    private final int bufferSize;

    public f_2(le.l_2<?> source, int bufferSize) {
        this.source = source;
        this.bufferSize = bufferSize;
    }

    @Override
    public Object get() {
        List<Object> items = new ArrayList<>();
        for (Object value : values(source)) {
            for (Object item : (Iterable<?>) value) {
                items.add(item);
            }
        }
        return items;
    }
}
