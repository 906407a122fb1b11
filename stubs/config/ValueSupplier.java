package config;

/**
 * Stand-in for a library's supplier interface.
 */
public interface ValueSupplier {
    Object get();
}
