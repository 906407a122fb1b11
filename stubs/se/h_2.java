package se;

/** Stand-in for the reactive library's ScalarCallable under its R8 name: a source with one known value. */
public interface h_2 {
    Object call();
}
