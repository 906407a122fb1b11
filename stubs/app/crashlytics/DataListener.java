package app.crashlytics;

/**
 * Stand-in for a library result callback: a success value or an error.
 */
public interface DataListener {
    void onSuccess(Object data);

    void onError(Throwable throwable);
}
