package app.metrics;

import android.util.Log;

import java.util.concurrent.Executor;

/**
 * Stand-in for transport-runtime's safe-logging executor: runs each task on the wrapped executor
 * and logs, rather than throws, what a task throws.
 */
public final class p_2 implements Executor {
    private final Executor delegate;

    public p_2(Executor delegate) {
        this.delegate = delegate;
    }

    @Override
    public void execute(Runnable command) {
        delegate.execute(() -> {
            try {
                command.run();
            } catch (Exception e) {
                Log.e("Executor", "Background execution failure.", e);
            }
        });
    }
}
