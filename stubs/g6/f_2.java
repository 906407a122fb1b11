package g6;

/**
 * Stand-in for a transport-runtime client-metrics model class: a time window (start and end in milliseconds).
 */
public final class f_2 {
    public final long a;
    public final long b;

    public f_2(long a, long b) {
        this.a = a;
        this.b = b;
    }
}
