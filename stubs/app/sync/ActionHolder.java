package app.sync;

/** Stand-in for the data transport's SynchronizationGuard under another name (see sync.ActionHolder). */
public final class ActionHolder {
    private ActionHolder() {
    }

    /** CriticalSection under another name. */
    public interface ActionListener {
        Object load();
    }
}
