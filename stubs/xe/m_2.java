package xe;

import java.util.Collections;

/** Stand-in for the reactive library's Flowable.just under its R8 name. */
public final class m_2<T> extends le.l_2<T> implements se.h_2 {
    private final Object value;

    public m_2(Object value) {
        this.value = value;
    }

    @Override
    public Object call() {
        return value;
    }

    @Override
    public Object get() {
        return Collections.singletonList(value);
    }
}
