package app.crashlytics;

/**
 * Stand-in for an R8-merged library callback: checks a value handed to it.
 */
public interface ValueConsumer {
    void validate(Object obj);
}
