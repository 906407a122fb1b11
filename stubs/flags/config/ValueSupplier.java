package flags.config;

/**
 * Stand-in for the supplier interface of the Phenotype flag context.
 */
public interface ValueSupplier<T> {
    T get();
}
