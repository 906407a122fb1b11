package we;

/** Stand-in for the reactive library's MaybeEmpty under its R8 name. */
public final class d_2 extends le.h_2<Object> {
    public static final d_2 r = new d_2();

    @Override
    public Object get() {
        return null;
    }
}
