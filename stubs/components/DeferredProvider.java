package components;

/** Stand-in for Firebase's OptionalProvider: STATE is the mark of its empty handler. */
public final class DeferredProvider {
    public static final int STATE = 0;

    private DeferredProvider() {
    }
}
