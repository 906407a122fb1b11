package lb;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for Crashlytics' AnalyticsDeferredProxy under another name (see crashlytics.CrashlyticsHolder). */
public class CrashlyticsHolder extends crashreport.CrashlyticsHolder {
    public ob.ListenerRegistrar delegate = new ob.DeferredRegistrar();
    public List<ob.AnalyticsEvent> pendingListeners = new ArrayList<>();
}
