package app.crashlytics;

/**
 * Stand-in for Tink's key status type.
 */
public enum KeyState {
    ENABLED, DISABLED, DESTROYED
}
