package reactive;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.FutureTask;

/** Stand-in for the reactive library's Scheduler: runs work on an executor. */
public class WorkScheduler {
    public final Executor executor;

    public WorkScheduler(Executor executor) {
        this.executor = executor;
    }

    /** Takes source's value on this scheduler's executor and waits for it. */
    public Object call(ReactiveSource source) {
        FutureTask<Object> task = new FutureTask<>((Callable<Object>) source::get);
        executor.execute(task);
        try {
            return task.get();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            throw new IllegalStateException(e);
        } catch (ExecutionException e) {
            Throwable cause = e.getCause();
            throw cause instanceof RuntimeException ? (RuntimeException) cause : new IllegalStateException(cause);
        }
    }
}
