package metrics;

/** Stand-in for the data transport's LogEventDropped under another name (see g6.LogEvent). */
public class LogEvent extends g6.LogEvent {
    public LogEvent(long count, DropReason reason) {
        super(count, reason);
    }
}
