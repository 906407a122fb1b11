package app.crashlytics;

/**
 * Stand-in for an R8-merged library class built with a kind number, which it keeps; nothing else
 * of it is called.
 */
public final class ObjectPool {
    public final int kind;

    public ObjectPool(int kind) {
        this.kind = kind;
    }
}
