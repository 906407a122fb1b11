package k6;

import java.util.Arrays;
import java.util.List;

import javax.inject.Provider;

/**
 * Stand-in for transport-runtime's generated schema-manager factory (the SQLite store's database): the runtime itself is not rebuilt, so get() resolves the inputs and hands
 * them on as a list, in constructor order.
 */
public final class a0_2 implements Provider<List<Object>> {
    private final Provider<?> context;

    public a0_2(Provider<?> context) {
        this.context = context;
    }

    @Override
    public List<Object> get() {
        return Arrays.asList(context.get());
    }
}
