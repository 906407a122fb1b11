/*
 * Builds a metrics dependency graph by hand in the constructor. The Context is wrapped as a
 * provider first, and each later provider takes the ones created before it, ending with the
 * metrics provider. Some providers are wrapped in SingleCheckProvider rather than used directly.
 * The order of assignments matters because each constructor receives fields that must already be
 * set.
 */
package app.metrics;

import android.content.Context;

import app.di.InstanceProvider;
import app.di.SingleCheckProvider;

import app.metrics.v_2;
import app.metrics.w_2;
import app.metrics.x_2;

import java.util.Objects;
import java.util.concurrent.Executor;

import k6.a0_2;

public final class MetricsComponent extends w_2 {
    public i6.c_2 uploadInitiator;
    public javax.inject.Provider<v_2> metricsProvider;
    public javax.inject.Provider<k6.s_2> cacheSizeProvider;
    public i6.e_2 clockProvider;
    public InstanceProvider contextHolder;
    public j6.n_2 configProvider;
    public a0_2 dbProvider;
    public i6.f_2 eventStoreProvider;
    public j6.l_2 clientHealthProvider;
    public e6.j_2 eventStoreFactory;
    public javax.inject.Provider<Executor> executorProvider;
    public javax.inject.Provider schedulerProvider;
    public javax.inject.Provider<String> dbNameProvider;

    public MetricsComponent(Context instance) {
        // The raw supplier makes a fresh single-thread executor on every get, so every consumer
        // receives this wrapper, not the supplier.
        this.executorProvider = SingleCheckProvider.of(SingleThreadExecutorSupplier.InstanceHolder.INSTANCE);
        // A null context fails here, before any provider is built around it.
        Objects.requireNonNull(instance, "instance cannot be null");
        this.contextHolder = new InstanceProvider<>(instance);
        m6.b_2 instance2 = m6.b_2.a_2.a;
        this.eventStoreFactory = new e6.j_2(this.contextHolder);
        this.schedulerProvider = SingleCheckProvider.of(new e6.l_2(this.contextHolder, this.eventStoreFactory));
        this.dbProvider = new a0_2(this.contextHolder);
        this.dbNameProvider = SingleCheckProvider.of(new i6.e_2(this.contextHolder, 1));
        this.cacheSizeProvider = SingleCheckProvider.of(new k6.t(this.dbProvider, this.dbNameProvider));
        this.clockProvider = new i6.e_2(instance2, 0);
        this.eventStoreProvider = new i6.f_2(this.contextHolder, this.cacheSizeProvider, this.clockProvider);
        // One cacheSizeProvider fills two argument slots here, and several more in the next two
        // constructors, so all those dependencies are met by the same object.
        this.uploadInitiator = new i6.c_2(this.executorProvider, this.schedulerProvider, this.eventStoreProvider, this.cacheSizeProvider, this.cacheSizeProvider);
        this.clientHealthProvider = new j6.l_2(this.contextHolder, this.schedulerProvider, this.cacheSizeProvider, this.eventStoreProvider, this.executorProvider, this.cacheSizeProvider, this.cacheSizeProvider);
        this.configProvider = new j6.n_2(this.executorProvider, this.cacheSizeProvider, this.eventStoreProvider, this.cacheSizeProvider);
        // Created last because it needs the three providers built just above.
        this.metricsProvider = SingleCheckProvider.of(new x_2(this.uploadInitiator, this.clientHealthProvider, this.configProvider));
    }
}
