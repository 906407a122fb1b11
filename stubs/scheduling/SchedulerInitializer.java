package scheduling;

/** Stand-in for the data transport's WorkInitializer under another name (see WorkRestorer): with its guard. */
public class SchedulerInitializer extends WorkRestorer {
    public sync.ActionHolder guard = new sync.ActionHolder();
}
