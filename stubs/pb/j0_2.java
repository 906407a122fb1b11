package pb;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** Stand-in for Crashlytics' executor holder under its R8 name. */
public final class j0_2 {
    public static final ExecutorService a = Executors.newSingleThreadExecutor();

    private j0_2() {
    }
}
