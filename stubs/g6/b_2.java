package g6;

/**
 * Stand-in for a transport-runtime client-metrics model class: global metrics (the storage metrics).
 */
public final class b_2 {
    public final Object a;

    public b_2(Object a) {
        this.a = a;
    }
}
