package sync;

/** Stand-in for the data transport's SynchronizationGuard under another name (see sync.ActionHolder). */
public final class SyncGuard {
    private SyncGuard() {
    }

    /** CriticalSection under another name. */
    public interface ActionListener {
        Object execute();
    }
}
