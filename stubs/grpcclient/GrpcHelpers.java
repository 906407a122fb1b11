package grpcclient;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.logging.Logger;

/**
 * Stand-in for gRPC's ClientCalls helpers (gRPC is not served). There is no server here: a blocking
 * call ends at once as unavailable.
 */
public final class GrpcHelpers {
    public static final Logger LOGGER = Logger.getLogger("GrpcHelpers");
    /** The call-option key that says how a call runs. */
    public static final Object DEFAULT_CONTEXT = "internal-stub-type";

    private GrpcHelpers() {
    }

    /** Starts the unary call; the returned future ends when the call does. */
    public static za.c_2 blockingCall(be.d_2 call, Object request) {
        za.a_2<Object> future = new za.a_2<>();
        future.setException(new IllegalStateException(
                "UNAVAILABLE: no server for " + call.method.fullMethodName));
        return future;
    }

    /** Cancels the call because of failure and throws failure on. */
    public static RuntimeException propagateFailure(be.d_2 call, Throwable failure) {
        call.a("Call failed", failure);
        throw GrpcHelpers.<RuntimeException>sneaky(failure);
    }

    /** The call's result, or its failure thrown unchecked. */
    public static Object getResult(za.c_2 future) {
        try {
            return future.get();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            throw new IllegalStateException("Thread interrupted", e);
        } catch (ExecutionException e) {
            throw GrpcHelpers.<RuntimeException>sneaky(e.getCause());
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> T sneaky(Throwable failure) throws T {
        throw (T) failure;
    }

    /** How a stub call runs. */
    public enum ExecutorType {
        BLOCKING, FUTURE, ASYNC
    }

    /** ThreadlessExecutor: runs queued work on the thread that waits for it. */
    public static final class d_2 implements Executor {
        private final LinkedBlockingQueue<Runnable> queue = new LinkedBlockingQueue<>();
        private volatile boolean shutdown;

        @Override
        public void execute(Runnable command) {
            if (shutdown) {
                command.run();
            } else {
                queue.add(command);
            }
        }

        /** waitAndDrain: waits for work, then runs all queued work. */
        public void g() throws InterruptedException {
            Runnable next = queue.take();
            while (next != null) {
                next.run();
                next = queue.poll();
            }
        }

        /** Later work runs on the calling thread. */
        public void shutdown() {
            shutdown = true;
            Runnable next;
            while ((next = queue.poll()) != null) {
                next.run();
            }
        }
    }
}
