package query;

/**
 * Stand-in for a library interface that yields a text value.
 */
public interface ValueProvider {
    String getValue();
}
