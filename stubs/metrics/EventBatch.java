package metrics;

import java.util.List;

/** Stand-in for the data transport's LogSourceMetrics: the dropped events of one log source. */
public final class EventBatch {
    public final String logSource;
    public final List<LogEvent> droppedEvents;

    public EventBatch(String logSource, List<LogEvent> droppedEvents) {
        this.logSource = logSource;
        this.droppedEvents = droppedEvents;
    }
}
