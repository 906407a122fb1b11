package app.crashlytics;

import app.scheduler.Scheduler;

/**
 * Stand-in for the scheduler used once a default one exists: keeps its kind number.
 */
public final class FallbackScheduler extends Scheduler {
    public final int kind;

    public FallbackScheduler(int kind) {
        this.kind = kind;
    }
}
