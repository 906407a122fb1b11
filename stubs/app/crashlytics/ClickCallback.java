package app.crashlytics;

/**
 * Stand-in for an R8-merged library callback that is handed a task to run.
 */
public interface ClickCallback {
    void invokeHandler(Object param);
}
