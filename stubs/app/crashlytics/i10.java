// Stand-in for the ads SDK's background executors (obfuscated name): b runs loads off the main thread.
package app.crashlytics;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public final class i10 {
    public static final Executor b = Executors.newSingleThreadExecutor();

    private i10() {
    }
}
