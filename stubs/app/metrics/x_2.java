package app.metrics;

import javax.inject.Provider;

/**
 * Stand-in for transport-runtime's generated runtime factory: get() builds a v_2 from its three
 * providers.
 */
public final class x_2 implements Provider<v_2> {
    private final Provider<?> scheduler;
    private final Provider<?> uploader;
    private final Provider<?> initializer;

    public x_2(Provider<?> scheduler, Provider<?> uploader, Provider<?> initializer) {
        this.scheduler = scheduler;
        this.uploader = uploader;
        this.initializer = initializer;
    }

    @Override
    public v_2 get() {
        return new v_2(scheduler.get(), uploader.get(), initializer.get());
    }
}
