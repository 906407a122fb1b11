package analytics;

import com.google.firebase.analytics.FirebaseAnalytics;

/** The app's analytics: App sets it at start; screens log their events through it (skipped while it is null). */
public final class AnalyticsHolder {
    public static FirebaseAnalytics firebaseAnalytics;

    private AnalyticsHolder() {
    }
}
