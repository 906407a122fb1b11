package messaging;

/** Stand-in for in-app messaging's MetricsLoggerClient under another name (see rc.m0_2). */
public class InAppMessageManager extends rc.m0_2 {
    public ListenerRegistry listenerRegistry;
}
