package rc;

/** Stand-in for in-app messaging's MetricsLoggerClient under another name (see rc.m0_2). */
public class InAppMessageManager extends messaging.InAppMessageManager {
    public ListenerRegistry listenerRegistry;

    /** True when the action leads somewhere. */
    public boolean hasValidAction(vc.a_2 action) {
        return action != null && action.url != null && !action.url.isEmpty();
    }
}
