package scheduling;

import java.util.ArrayList;
import java.util.List;

import transport.TransportTarget;

/**
 * Stand-in for the data transport's WorkInitializer: schedules an upload for every context with
 * stored events. One class under two names (scheduling.SchedulerInitializer extends it).
 */
public class WorkRestorer {
    public persistence.EventStore eventStore;
    public Scheduler scheduler = new Scheduler();

    /**
     * The upload scheduler (WorkScheduler). With no job service here it keeps the uploads asked for.
     */
    public static final class Scheduler {
        public final List<TransportTarget> scheduled = new ArrayList<>();
        public final List<Integer> attempts = new ArrayList<>();

        public void schedule(TransportTarget context, int attempt) {
            scheduled.add(context);
            attempts.add(attempt);
        }
    }
}
