package app.scheduler;

/**
 * Stand-in for the default scheduler: the first one made becomes current.
 */
public final class DefaultScheduler extends Scheduler {
    public static volatile DefaultScheduler current;

    public DefaultScheduler() {
        if (current == null) {
            current = this;
        }
    }
}
