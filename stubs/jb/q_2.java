package jb;

import java.util.function.Supplier;

/**
 * Stand-in for Firebase components' Lazy: computes its value on the first get() and keeps it.
 */
public final class q_2<T> {
    private Supplier<T> supplier;
    private volatile T value;

    public q_2(Supplier<T> supplier) {
        this.supplier = supplier;
    }

    public T get() {
        if (value == null) {
            synchronized (this) {
                if (value == null) {
                    value = supplier.get();
                    supplier = null;
                }
            }
        }
        return value;
    }
}
