package app.metrics;

/**
 * Stand-in for transport-runtime's component base class (what MetricsComponent extends).
 */
public abstract class w_2 {
}
