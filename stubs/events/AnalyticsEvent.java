package events;

import android.os.Bundle;

/** Stand-in for Crashlytics' queued analytics event: a name and its parameters. */
public class AnalyticsEvent {
    public final String name;
    public final Bundle params;

    public AnalyticsEvent(String name, Bundle params) {
        this.name = name;
        this.params = params;
    }
}
