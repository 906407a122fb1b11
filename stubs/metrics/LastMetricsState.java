package metrics;

/** Stand-in for the data transport's TimeWindow: from the last metrics upload until now. */
public final class LastMetricsState {
    public final long startMs;
    public final long endMs;

    public LastMetricsState(long startMs, long endMs) {
        this.startMs = startMs;
        this.endMs = endMs;
    }
}
