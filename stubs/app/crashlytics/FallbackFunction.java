package app.crashlytics;

/**
 * Stand-in for an R8-merged library callback: maps a failure to a default text.
 */
public interface FallbackFunction {
    Object toDefaultString(Object obj);
}
