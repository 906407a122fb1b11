// Stand-in for the ads SDK's error logger.
package app.crashlytics;

public final class AdLogger {
    private AdLogger() {
    }

    public static void error(String message, Throwable error) {
        q10.e(message, error);
    }
}
