package g6;

/**
 * Stand-in for a transport-runtime client-metrics model class: storage metrics (current and maximum cache size in bytes).
 */
public final class e_2 {
    public final long a;
    public final long b;

    public e_2(long a, long b) {
        this.a = a;
        this.b = b;
    }
}
