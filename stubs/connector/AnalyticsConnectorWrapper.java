package connector;

/** Stand-in for Crashlytics' BlockingAnalyticsEventLogger: logs through the analytics logger it wraps. */
public class AnalyticsConnectorWrapper {
    public final Object logger;

    public AnalyticsConnectorWrapper(Object logger) {
        this.logger = logger;
    }
}
