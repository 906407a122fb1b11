package events;

/** Stand-in for the data transport's event to persist: its context and the event. */
public final class MetricEvent {
    public final d6.q_2 context;
    public final d6.m_2 event;

    public MetricEvent(d6.q_2 context, d6.m_2 event) {
        this.context = context;
        this.event = event;
    }
}
