package app.crashlytics;

/** Stand-in for Crashlytics' Logger under another name (see mj0). */
public class CrashlyticsLogger extends mj0 {
    public static final CrashlyticsLogger instance = new CrashlyticsLogger();

    public void debug(String message) {
        h(message);
    }

    public void warn(String message, Throwable error) {
        k(message, error);
    }
}
