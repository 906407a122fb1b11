package g6;

/**
 * Stand-in for the data transport's LogEventDropped under another name (see g6.c_2), with its
 * reasons. One class under two names (metrics.LogEvent extends it).
 */
public class LogEvent extends c_2 {
    public LogEvent(long count, DropReason reason) {
        super(count, reason);
    }

    /** Why events were dropped. */
    public enum DropReason {
        REASON_UNKNOWN, MESSAGE_TOO_OLD, CACHE_FULL, PAYLOAD_TOO_BIG, MAX_RETRIES_REACHED, INVALID_PAYLOD,
        SERVER_ERROR
    }
}
