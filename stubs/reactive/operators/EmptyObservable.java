package reactive.operators;

/** Stand-in for the reactive library's empty Maybe under another name (same as operators.EmptyObservable). */
public final class EmptyObservable extends operators.EmptyObservable {
    public static final EmptyObservable INSTANCE = new EmptyObservable();
}
