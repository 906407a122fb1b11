// Stand-in for the ads SDK's background executor for loads.
package app.crashlytics;

import java.util.concurrent.Executor;

public final class AdExecutors {
    public static final Executor EXECUTOR = i10.b;

    private AdExecutors() {
    }
}
