package crashreport;

import java.util.ArrayList;

/** Stand-in for Crashlytics' AnalyticsDeferredProxy under another name (see crashlytics.CrashlyticsHolder). */
public class CrashlyticsHolder extends crashlytics.CrashlyticsHolder {
    public ArrayList<events.AnalyticsEvent> pendingEvents = new ArrayList<>();
    public listeners.AnalyticsListenerSet listenerSet;
    public connector.AnalyticsConnectorWrapper wrapper;
}
