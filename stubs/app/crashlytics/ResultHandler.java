package app.crashlytics;

/**
 * Stand-in for a library callback that takes a result.
 */
public interface ResultHandler {
    void handleResult(Object result);
}
