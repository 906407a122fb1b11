package common;

/** Stand-in for the reactive library's predicate that keeps FALSE values (x -> !x). */
public final class SharedHandler implements reactive.Predicate {
    public static final SharedHandler INSTANCE = new SharedHandler();

    @Override
    public boolean test(Object value) {
        return !((Boolean) value).booleanValue();
    }
}
