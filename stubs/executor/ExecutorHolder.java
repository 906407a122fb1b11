package executor;

import com.google.android.gms.tasks.Continuation;

/**
 * Stand-in for an R8-merged holder: DIRECT is the continuation that hands on a task's result.
 */
public final class ExecutorHolder {
    public static final Continuation DIRECT = task -> task.getResult();

    private ExecutorHolder() {
    }
}
