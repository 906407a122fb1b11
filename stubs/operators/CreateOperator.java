package operators;

import java.util.concurrent.Callable;

import reactive.ObservableSource;

/**
 * Stand-in for the reactive library's Maybe.create: yields what its subscriber hands on. Only a
 * Callable can hand on a value here; any other subscriber object fails when the value is taken.
 */
public final class CreateOperator<T> extends ObservableSource<T> {
    private final Object onSubscribe;

    public CreateOperator(Object onSubscribe) {
        this.onSubscribe = onSubscribe;
    }

    @Override
    public Object get() {
        if (onSubscribe instanceof Callable) {
            return new CallableSource<>((Callable<?>) onSubscribe).get();
        }
        throw new IllegalStateException("No value source: " + onSubscribe);
    }
}
