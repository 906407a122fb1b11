package g6;

/**
 * Stand-in for a transport-runtime client-metrics model class: the metrics of one log source (name, dropped-events entries).
 */
public final class d_2 {
    public final String a;
    public final java.util.List b;

    public d_2(String a, java.util.List b) {
        this.a = a;
        this.b = b;
    }
}
