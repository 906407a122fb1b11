package listeners;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for Crashlytics' BreadcrumbAnalyticsEventReceiver: the analytics events it got. */
public class AnalyticsListenerSet {
    public final List<events.AnalyticsEvent> events = new ArrayList<>();

    public synchronized void add(events.AnalyticsEvent event) {
        events.add(event);
    }
}
