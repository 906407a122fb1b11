package metrics;

/** Stand-in for the data transport's TransportContext under another name (see d6.q_2). */
public class EventContext extends d6.q_2 {
    public EventContext(String backendName, a6.d_2 priority) {
        super(backendName, priority);
    }
}
