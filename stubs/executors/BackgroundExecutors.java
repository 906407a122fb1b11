package executors;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** Stand-in for a Firebase library's background executor holder (one executor under two names). */
public final class BackgroundExecutors {
    public static final ExecutorService EXECUTOR = Executors.newCachedThreadPool();
    public static final ExecutorService executor = EXECUTOR;

    private BackgroundExecutors() {
    }
}
