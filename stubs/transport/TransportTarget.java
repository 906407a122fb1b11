package transport;

/** Stand-in for the data transport's TransportContext under another name (see d6.q_2). */
public class TransportTarget extends metrics.EventContext {
    public TransportTarget(String backendName, a6.d_2 priority) {
        super(backendName, priority);
    }
}
