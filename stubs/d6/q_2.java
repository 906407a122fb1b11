package d6;

/**
 * Stand-in for the data transport's TransportContext under its R8 name: a backend and a priority.
 * One class under several names (metrics.EventContext, transport.TransportTarget and
 * app.target.DeliveryTarget extend it); instances are made as app.target.DeliveryTarget.
 */
public class q_2 {
    public final String backendName;
    public final a6.d_2 priority;

    public q_2(String backendName, a6.d_2 priority) {
        this.backendName = backendName;
        this.priority = priority;
    }

    public static app.target.DeliveryTarget of(String backendName, a6.d_2 priority) {
        return new app.target.DeliveryTarget(backendName, priority);
    }

    /** The priority. */
    public a6.d_2 d() {
        return priority;
    }

    /** The same backend at another priority. */
    public q_2 e(a6.d_2 other) {
        return of(backendName, other);
    }
}
