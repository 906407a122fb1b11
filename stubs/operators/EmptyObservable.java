package operators;

import reactive.ObservableSource;

/** Stand-in for the reactive library's empty Maybe: yields nothing. */
public class EmptyObservable extends ObservableSource {
    public static final EmptyObservable INSTANCE = new EmptyObservable();

    @Override
    public Object get() {
        return null;
    }
}
