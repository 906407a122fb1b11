package reactive;

/** Stand-in for the reactive library's Predicate (RxJava-style): tests one value. */
public interface Predicate {
    boolean test(Object value);
}
