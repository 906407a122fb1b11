package work;

/** Stand-in for a library flag set by a merged runnable: whether the pending work was triggered. */
public class PendingWork {
    public volatile boolean triggered;
}
