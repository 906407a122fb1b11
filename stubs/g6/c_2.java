package g6;

/**
 * Stand-in for a transport-runtime client-metrics model class: a dropped-events entry (count, reason).
 */
public final class c_2 {
    public final long a;
    public final Object b;

    public c_2(long a, Object b) {
        this.a = a;
        this.b = b;
    }
}
