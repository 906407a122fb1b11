package app.crashlytics;

/** Stand-in for Crashlytics' R8-merged analytics event logger: logs Crashlytics events through the connector. */
public final class AnalyticsFactory {
    public final Object connector;
    public final int kind;

    public AnalyticsFactory(Object connector, int kind) {
        this.connector = connector;
        this.kind = kind;
    }
}
