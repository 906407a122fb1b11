package provider;

/**
 * Stand-in for a library type that StatementBinder only keeps.
 */
public interface ProviderResult {
}
