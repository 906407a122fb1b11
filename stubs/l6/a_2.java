package l6;

/** Stand-in for the data transport's SynchronizationGuard under its R8 name (see sync.ActionHolder). */
public final class a_2 {
    private a_2() {
    }

    /** CriticalSection under its R8 name. */
    public interface a_3 {
        Object b();
    }
}
