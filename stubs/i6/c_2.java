package i6;

import java.util.Arrays;
import java.util.List;

import javax.inject.Provider;

/**
 * Stand-in for transport-runtime's generated default-scheduler factory (the upload initiator): the runtime itself is not rebuilt, so get() resolves the inputs and hands
 * them on as a list, in constructor order.
 */
public final class c_2 implements Provider<List<Object>> {
    private final Provider<?> executor;
    private final Provider<?> backendRegistry;
    private final Provider<?> workScheduler;
    private final Provider<?> eventStore;
    private final Provider<?> guard;

    public c_2(Provider<?> executor, Provider<?> backendRegistry, Provider<?> workScheduler, Provider<?> eventStore, Provider<?> guard) {
        this.executor = executor;
        this.backendRegistry = backendRegistry;
        this.workScheduler = workScheduler;
        this.eventStore = eventStore;
        this.guard = guard;
    }

    @Override
    public List<Object> get() {
        return Arrays.asList(executor.get(), backendRegistry.get(), workScheduler.get(), eventStore.get(), guard.get());
    }
}
