// Stand-in for Firebase Components' Lazy under its obfuscated name: get makes the value once, on first use.
package jb;

import java.util.function.Supplier;

public final class q_2<T> {
    private Supplier<T> supplier;
    private T value;

    public q_2(Supplier<T> supplier) {
        this.supplier = supplier;
    }

    public synchronized T get() {
        if (supplier != null) {
            value = supplier.get();
            supplier = null;
        }
        return value;
    }
}
