package j6;

import java.util.Arrays;
import java.util.List;

import javax.inject.Provider;

/**
 * Stand-in for transport-runtime's generated uploader factory: the runtime itself is not rebuilt, so get() resolves the inputs and hands
 * them on as a list, in constructor order.
 */
public final class l_2 implements Provider<List<Object>> {
    private final Provider<?> context;
    private final Provider<?> backendRegistry;
    private final Provider<?> eventStore;
    private final Provider<?> workScheduler;
    private final Provider<?> executor;
    private final Provider<?> guard;
    private final Provider<?> clientHealthMetricsStore;

    public l_2(Provider<?> context, Provider<?> backendRegistry, Provider<?> eventStore, Provider<?> workScheduler, Provider<?> executor, Provider<?> guard, Provider<?> clientHealthMetricsStore) {
        this.context = context;
        this.backendRegistry = backendRegistry;
        this.eventStore = eventStore;
        this.workScheduler = workScheduler;
        this.executor = executor;
        this.guard = guard;
        this.clientHealthMetricsStore = clientHealthMetricsStore;
    }

    @Override
    public List<Object> get() {
        return Arrays.asList(context.get(), backendRegistry.get(), eventStore.get(), workScheduler.get(), executor.get(), guard.get(), clientHealthMetricsStore.get());
    }
}
