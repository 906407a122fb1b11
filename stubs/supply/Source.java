package supply;

/** Stand-in for the data transport's SynchronizationGuard under another name (see sync.ActionHolder). */
public final class Source {
    private Source() {
    }

    /** CriticalSection under another name. */
    public interface Provider {
        Object execute();
    }
}
