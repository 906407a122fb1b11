package sync;

/**
 * Stand-in for the data transport's SynchronizationGuard: runs a critical section while holding
 * the store's lock.
 */
public class ActionHolder {
    public Object runCriticalSection(ActionListener section) {
        synchronized (this) {
            return section.execute();
        }
    }

    /** CriticalSection. */
    public interface ActionListener {
        Object execute();
    }
}
