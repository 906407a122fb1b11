package app.metrics;

/** Stand-in for the data transport's TransportContext under the name app.ui.sms.SmsCursorLoadLambda uses. */
public class EventContext extends metrics.EventContext {
    public EventContext(String backendName, a6.d_2 priority) {
        super(backendName, priority);
    }
}
