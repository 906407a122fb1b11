package operators;

import java.util.concurrent.Callable;

import reactive.ObservableSource;

/** Stand-in for the reactive library's Maybe.fromCallable: yields what the callable returns. */
public final class CallableSource<T> extends ObservableSource<T> {
    private final Callable<?> callable;

    public CallableSource(Callable<?> callable) {
        this.callable = callable;
    }

    @Override
    public Object get() {
        try {
            return callable.call();
        } catch (RuntimeException e) {
            throw e;
        } catch (Exception e) {
            // Checked exceptions come out wrapped in IllegalStateException, unlike RxJava's
            // fromCallable, which signals them unchanged.
            throw new IllegalStateException(e);
        }
    }
}
