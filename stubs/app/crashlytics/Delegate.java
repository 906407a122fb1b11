package app.crashlytics;

/**
 * Stand-in for a library type that StatementBinder only casts to and hands on.
 */
public interface Delegate {
}
