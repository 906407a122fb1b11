package app.scheduler;

/**
 * Stand-in for a library scheduler base type.
 */
public abstract class Scheduler {
}
