package crashlytics;

/**
 * Stand-in for Crashlytics' AnalyticsDeferredProxy: holds the analytics receiver and the events and
 * listeners queued until analytics is there. One class under several names (crashreport. and
 * lb.CrashlyticsHolder extend it).
 */
public class CrashlyticsHolder {
    public analytics.BundleCallback listener;
}
