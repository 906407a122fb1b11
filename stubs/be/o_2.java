package be;

/** Stand-in for gRPC's Deadline under its R8 name: a point in time, in nanoseconds from now. */
public class o_2 {
    /** The system ticker. */
    public static final a_2 u = new a_2();

    public final long deadlineNanos;

    public o_2(long timeoutNanos) {
        this.deadlineNanos = u.read() + timeoutNanos;
    }

    /** Deadline.Ticker: reads the time. */
    public static class a_2 {
        public long read() {
            return System.nanoTime();
        }
    }
}
