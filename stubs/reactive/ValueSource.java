package reactive;

import pe.b_2;

/**
 * Stand-in for the reactive library's Maybe under another name, with the chaining members the
 * in-app messaging fetch calls.
 */
public class ValueSource<T> extends ObservableSource<T> {
    private final ReactiveSource source;

    public ValueSource(ReactiveSource source) {
        this.source = source;
    }

    /** A source that yields value. */
    public static ValueSource just(Object value) {
        return new ValueSource(ObservableSource.i(value));
    }

    /** A source that yields nothing. */
    public static ValueSource empty() {
        return just(null);
    }

    @Override
    public Object get() {
        return source.get();
    }

    /** Runs this source on scheduler, waiting for its value. */
    public ValueSource runOn(WorkScheduler scheduler) {
        return new ValueSource(() -> scheduler.call(this));
    }

    public ValueSource flatMap(Function function) {
        return new ValueSource(() -> {
            Object value = get();
            return value == null ? null : flatten(function.apply(value));
        });
    }

    public ValueSource switchIfEmpty(ReactiveSource other) {
        return new ValueSource(m(other));
    }

    public ValueSource doOnSuccess(b_2 consumer) {
        return new ValueSource(() -> peek(this, consumer, null));
    }

    public ValueSource doOnError(b_2 consumer) {
        return new ValueSource(() -> peek(this, null, consumer));
    }

    public ValueSource onErrorResumeNext(ReactiveSource fallback) {
        return new ValueSource(k(fallback));
    }
}
