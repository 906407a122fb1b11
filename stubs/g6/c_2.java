package g6;

/**
 * Stand-in for a transport-runtime client-metrics model class: a dropped-events entry (count, reason).
 * a_2 is the reason under its R8 name.
 */
public class c_2 {
    public final long a;
    public final Object b;

    public c_2(long a, Object b) {
        this.a = a;
        this.b = b;
    }

    /** LogEventDropped.Reason under its R8 name. */
    public enum a_2 {
        REASON_UNKNOWN, MESSAGE_TOO_OLD, CACHE_FULL, PAYLOAD_TOO_BIG, MAX_RETRIES_REACHED, INVALID_PAYLOD,
        SERVER_ERROR
    }
}
