package schedulers;

import java.util.concurrent.Executors;

import reactive.WorkScheduler;

/** Stand-in for in-app messaging's Schedulers: the io and background schedulers. */
public class SchedulerHolder {
    public static WorkScheduler scheduler = new WorkScheduler(Executors.newCachedThreadPool());
    public final WorkScheduler background = new WorkScheduler(Executors.newSingleThreadExecutor());
}
