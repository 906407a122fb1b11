package za;

import java.util.concurrent.CompletableFuture;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

/** Stand-in for Guava's AbstractFuture under its R8 name: a future completed once by its producer. */
public class a_2<V> implements c_2<V> {
    private final CompletableFuture<V> future = new CompletableFuture<>();

    public boolean set(V value) {
        return future.complete(value);
    }

    public boolean setException(Throwable failure) {
        return future.completeExceptionally(failure);
    }

    /**
     * The interrupt flag has no effect here, because CompletableFuture never interrupts, while
     * AbstractFuture calls interruptTask when it is true.
     */
    @Override
    public boolean cancel(boolean mayInterruptIfRunning) {
        return future.cancel(mayInterruptIfRunning);
    }

    @Override
    public boolean isCancelled() {
        return future.isCancelled();
    }

    @Override
    public boolean isDone() {
        return future.isDone();
    }

    @Override
    public V get() throws InterruptedException, ExecutionException {
        return future.get();
    }

    @Override
    public V get(long timeout, TimeUnit unit) throws InterruptedException, ExecutionException, TimeoutException {
        return future.get(timeout, unit);
    }
}
