package app.metrics;

/**
 * Stand-in for transport-runtime's proto-encoder wrapper of client metrics: holds the metrics
 * that ClientMetricsEncoder writes.
 */
public final class o_2 {
    private final Object clientMetrics;

    public o_2(Object clientMetrics) {
        this.clientMetrics = clientMetrics;
    }

    /** Returns the wrapped client metrics. */
    public Object a() {
        return clientMetrics;
    }
}
