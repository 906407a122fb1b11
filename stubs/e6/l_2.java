package e6;

import java.util.Arrays;
import java.util.List;

import javax.inject.Provider;

/**
 * Stand-in for transport-runtime's generated backend-registry factory: the runtime itself is not rebuilt, so get() resolves the inputs and hands
 * them on as a list, in constructor order.
 */
public final class l_2 implements Provider<List<Object>> {
    private final Provider<?> context;
    private final Provider<?> creationContext;

    public l_2(Provider<?> context, Provider<?> creationContext) {
        this.context = context;
        this.creationContext = creationContext;
    }

    @Override
    public List<Object> get() {
        return Arrays.asList(context.get(), creationContext.get());
    }
}
