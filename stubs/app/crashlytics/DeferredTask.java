package app.crashlytics;

/**
 * Stand-in for a library task run later by whoever holds it.
 */
public interface DeferredTask {
    void execute();
}
