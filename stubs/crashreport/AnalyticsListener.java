package crashreport;

/** Stand-in for Crashlytics' AnalyticsConnectorListener: hands analytics events to the breadcrumb receiver. */
public class AnalyticsListener extends gb.a_2.Config {
    public listeners.AnalyticsListenerSet listenerSet;
    public connector.AnalyticsConnectorWrapper wrapper;
}
