package k6;

/** Stand-in for the reactive library's predicate that keeps FALSE values (x -> !x), under its R8 name. */
public final class r_2 implements reactive.Predicate {
    public static final r_2 v = new r_2();

    @Override
    public boolean test(Object value) {
        return !((Boolean) value).booleanValue();
    }
}
