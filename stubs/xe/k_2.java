package xe;

import java.util.ArrayList;
import java.util.List;

import reactive.Function;

/** Stand-in for the reactive library's Flowable map under its R8 name. */
public final class k_2<T> extends le.l_2<T> {
    private final le.l_2<?> source;
    private final Function mapper;

    public k_2(le.l_2<?> source, Function mapper) {
        this.source = source;
        this.mapper = mapper;
    }

    /**
     * Keeps null mapper results, while Flowable's map fails with NullPointerException.
     */
    @Override
    public Object get() {
        List<Object> items = new ArrayList<>();
        for (Object value : values(source)) {
            items.add(mapper.apply(value));
        }
        return items;
    }
}
