package xe;

import java.util.Collections;

/** Stand-in for the reactive library's empty Flowable under its R8 name. */
public final class d_2 extends le.l_2<Object> {
    public static final d_2 r = new d_2();

    @Override
    public Object get() {
        return Collections.emptyList();
    }
}
