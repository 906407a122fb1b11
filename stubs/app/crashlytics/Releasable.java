package app.crashlytics;

/**
 * Stand-in for a library resource that is released once used.
 */
public interface Releasable {
    void release();

    /** Releases resource where there is one. */
    static void release(Releasable resource) {
        if (resource != null) {
            resource.release();
        }
    }
}
