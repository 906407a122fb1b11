package app.target;

/** Stand-in for the data transport's TransportContext under another name (see d6.q_2). */
public class DeliveryTarget extends transport.TransportTarget {
    public DeliveryTarget(String backendName, a6.d_2 priority) {
        super(backendName, priority);
    }
}
