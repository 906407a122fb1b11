package analytics;

/** Stand-in for Firebase's AnalyticsConnector under another name (see gb.a_2). */
public class AnalyticsConnector extends gb.a_2 {
    public AnalyticsRegistration registerListener(String origin, Config listener) {
        return c(origin, listener);
    }
}
