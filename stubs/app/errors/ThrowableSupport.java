package app.errors;

/**
 * Stand-in for Kotlin's platform implementations (R8-merged): attaches a suppressed exception.
 */
public final class ThrowableSupport {
    public static final ThrowableSupport instance = new ThrowableSupport();

    public void addSuppressed(Throwable cause, Throwable exception) {
        cause.addSuppressed(exception);
    }
}
