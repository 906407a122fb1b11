package i6;

import java.util.Arrays;
import java.util.List;

import javax.inject.Provider;

/**
 * Stand-in for transport-runtime's generated work-scheduler factory: the runtime itself is not rebuilt, so get() resolves the inputs and hands
 * them on as a list, in constructor order.
 */
public final class f_2 implements Provider<List<Object>> {
    private final Provider<?> context;
    private final Provider<?> eventStore;
    private final Provider<?> clock;

    public f_2(Provider<?> context, Provider<?> eventStore, Provider<?> clock) {
        this.context = context;
        this.eventStore = eventStore;
        this.clock = clock;
    }

    @Override
    public List<Object> get() {
        return Arrays.asList(context.get(), eventStore.get(), clock.get());
    }
}
