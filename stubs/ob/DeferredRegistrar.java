package ob;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for Crashlytics' DisabledBreadcrumbSource: keeps handlers until analytics is there. */
public class DeferredRegistrar implements ListenerRegistrar {
    public final List<AnalyticsEvent> handlers = new ArrayList<>();

    @Override
    public void addListener(AnalyticsEvent handler) {
        handlers.add(handler);
    }
}
