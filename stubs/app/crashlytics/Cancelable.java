package app.crashlytics;

/**
 * Stand-in for a library interface: something that can be cancelled.
 */
public interface Cancelable {
    void cancel();
}
