package app.di;

import hf.a_2;

/**
 * Returns the instance given at construction on every call, with no caching logic.
 */
public final class InstanceProvider<T> implements a_2 {
    public final T instance;

    public InstanceProvider(T t) {
        this.instance = t;
    }

    @Override
    public final T get() {
     return instance;
    }

}
