package app.crashlytics;

/**
 * Stand-in for an unidentified library object that PreloadHolder keeps in an AtomicReference; it
 * has no members that the app calls.
 */
public final class ErrorReporter {
}
