package ob;

/** Stand-in for Crashlytics' BreadcrumbSource: where breadcrumb handlers register. */
public interface ListenerRegistrar {
    void addListener(AnalyticsEvent handler);
}
