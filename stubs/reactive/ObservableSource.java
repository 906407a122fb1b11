package reactive;

import pe.b_2;

/**
 * Stand-in for the reactive library's Maybe (RxJava-style, not served), the root of every renamed
 * source, operator and single that the merged library code builds. A source is lazy: get() takes
 * its value synchronously (null = empty) and runs the steps chained before it.
 */
public abstract class ObservableSource<T> implements ReactiveSource {

    /** A source that yields value (empty when null). */
    public static ObservableSource i(Object value) {
        return new ObservableSource() {
            @Override
            public Object get() {
                return value;
            }
        };
    }

    /** Yields this source's value, or other's when this one is empty. */
    public ObservableSource m(ReactiveSource other) {
        ObservableSource self = this;
        return new ObservableSource() {
            @Override
            public Object get() {
                Object value = self.get();
                return value != null ? value : other.get();
            }
        };
    }

    /** Yields this source's value, or fallback's when this one fails. */
    public ObservableSource k(ReactiveSource fallback) {
        ObservableSource self = this;
        return new ObservableSource() {
            @Override
            public Object get() {
                try {
                    return self.get();
                } catch (RuntimeException e) {
                    return fallback.get();
                }
            }
        };
    }

    /** Yields this source's value, or defaultValue when this one is empty. */
    public ObservableSource c(Object defaultValue) {
        return m(i(defaultValue));
    }

    /** Runs this source, then action once it has completed. */
    public ObservableSource d(Action action) {
        ObservableSource self = this;
        return new ObservableSource() {
            @Override
            public Object get() {
                Object value = self.get();
                action.run();
                return value;
            }
        };
    }

    /** Same as d: runs action after this source has completed. */
    public ObservableSource doOnComplete(Action action) {
        return d(action);
    }

    /** Same as d: runs action after this source has completed. */
    public ObservableSource then(Action action) {
        return d(action);
    }

    /** Hands each value to onSuccess and each failure to onError, passing both on. */
    protected static Object peek(ReactiveSource source, b_2 onSuccess, b_2 onError) {
        Object value;
        try {
            value = source.get();
        } catch (RuntimeException e) {
            if (onError != null) {
                onError.accept(e);
            }
            throw e;
        }
        if (value != null && onSuccess != null) {
            onSuccess.accept(value);
        }
        return value;
    }

    /** Takes the value of what function returns for value: a source is run, anything else kept. */
    protected static Object flatten(Object result) {
        return result instanceof ReactiveSource ? ((ReactiveSource) result).get() : result;
    }
}
