package ob;

/** Stand-in for Crashlytics' BreadcrumbHandler: takes breadcrumbs. */
public interface AnalyticsEvent {
    void handleBreadcrumb(String breadcrumb);
}
