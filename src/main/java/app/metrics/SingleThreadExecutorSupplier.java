/*
 * Provider whose get wraps a newly created single-thread executor in p_2 on every call.
 * InstanceHolder keeps one shared supplier instance.
 */
package app.metrics;

import app.metrics.p_2;

import java.util.concurrent.Executors;

public final class SingleThreadExecutorSupplier implements javax.inject.Provider {
    @Override
    public final Object get() {
        return new p_2(Executors.newSingleThreadExecutor());
    }

    public static final class InstanceHolder {
        public static final SingleThreadExecutorSupplier INSTANCE = new SingleThreadExecutorSupplier();
    }
}
