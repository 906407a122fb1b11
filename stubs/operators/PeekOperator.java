package operators;

import pe.b_2;
import reactive.ObservableSource;
import reactive.ReactiveSource;

/** Stand-in for the reactive library's Maybe peek (doOnSuccess / doOnError): passes values on. */
public final class PeekOperator<T> extends ObservableSource<T> {
    private final ReactiveSource source;
    private final b_2 onSuccess;
    private final b_2 onError;

    public PeekOperator(ReactiveSource source, b_2 onSuccess, b_2 onError) {
        this.source = source;
        this.onSuccess = onSuccess;
        this.onError = onError;
    }

    @Override
    public Object get() {
        return peek(source, onSuccess, onError);
    }
}
