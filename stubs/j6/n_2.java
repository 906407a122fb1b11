package j6;

import java.util.Arrays;
import java.util.List;

import javax.inject.Provider;

/**
 * Stand-in for transport-runtime's generated work-initializer factory: the runtime itself is not rebuilt, so get() resolves the inputs and hands
 * them on as a list, in constructor order.
 */
public final class n_2 implements Provider<List<Object>> {
    private final Provider<?> executor;
    private final Provider<?> eventStore;
    private final Provider<?> workScheduler;
    private final Provider<?> guard;

    public n_2(Provider<?> executor, Provider<?> eventStore, Provider<?> workScheduler, Provider<?> guard) {
        this.executor = executor;
        this.eventStore = eventStore;
        this.workScheduler = workScheduler;
        this.guard = guard;
    }

    @Override
    public List<Object> get() {
        return Arrays.asList(executor.get(), eventStore.get(), workScheduler.get(), guard.get());
    }
}
