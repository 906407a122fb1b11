package reactive;

/**
 * Stand-in for the reactive library's MaybeSource (RxJava-style, not served): anything that yields
 * at most one value. Here the value is taken synchronously.
 */
public interface ReactiveSource {
    /** Returns the value, or null when the source is empty. */
    Object get();
}
