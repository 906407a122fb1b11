package operations;

/**
 * Stand-in for a library operation type whose listener interface is handed around.
 */
public final class Operation {
    private Operation() {
    }

    public interface Listener {
    }
}
