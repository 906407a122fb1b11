/*
 * Provider that returns the object it was constructed with on every get, null included.
 */
package app.di;

import javax.inject.Provider;

public final class InstanceProvider<T> implements Provider {
    public final T instance;

    public InstanceProvider(T t) {
        this.instance = t;
    }

    @Override
    public final T get() {
     return instance;
    }

}
