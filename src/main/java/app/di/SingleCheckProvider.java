/*
 * Wraps a Provider so its object is created at most once and then reused. get combines a volatile
 * field, the UNINITIALIZED sentinel and a lock; of avoids wrapping an already wrapped provider,
 * and checkSameResult catches a delegate that re-entered get and produced a different object.
 */
package app.di;

import javax.inject.Provider;

public final class SingleCheckProvider<T> implements Provider<T> {
    /**
     * A private sentinel instead of null lets a delegate return null and still have it cached.
     */
    public static final Object UNINITIALIZED = new Object();

    public volatile Object instance = UNINITIALIZED;
    public volatile Provider<T> provider;

    public SingleCheckProvider(Provider<T> provider) {
        this.provider = provider;
    }


    public static <P extends Provider<T>, T> Provider<T> of(P delegate) {
        if (delegate instanceof SingleCheckProvider) {
            return delegate;
        }
        return new SingleCheckProvider(delegate);
    }

    public static Object checkSameResult(Object current, Object result) {
        Object uninitialized = UNINITIALIZED;
        boolean initialized = false;
        if (current != uninitialized) {
            initialized = true;
        }
        if (initialized && current != result) {
            StringBuilder sb = new StringBuilder();
            sb.append("Scoped provider was invoked recursively returning different results: ");
            sb.append(current);
            sb.append(" & ");
            sb.append(result);
            sb.append(". This is likely due to a circular dependency.");
            throw new IllegalStateException(sb.toString());
        }
        return result;
    }

    // Double-checked locking: the delegate is called once and then released.
    @Override
    public final T get() {
        Object result = this.instance;
        Object uninitialized = UNINITIALIZED;
        if (result == uninitialized) {
            synchronized (this) {
                result = this.instance;
                if (result == uninitialized) {
                    result = this.provider.get();
                    // The lock is reentrant, so a delegate calling back into get on this thread
                    // may already have stored a value; if that inner call stored A and this one
                    // returns B, this throws.
                    checkSameResult(this.instance, result);
                    this.instance = result;
                    // Releasing the delegate lets it be garbage collected; later calls return from
                    // the unlocked read.
                    this.provider = null;
                }
            }
        }

        return  (T) result;
    }
}
