package result;

/**
 * Stand-in for a library callback that takes a result.
 */
public interface ResultListener {
    void handleResult(Object result);
}
