package reactive;

/** Stand-in for the reactive library's Function (RxJava-style): maps one value to another. */
public interface Function {
    Object apply(Object value);
}
