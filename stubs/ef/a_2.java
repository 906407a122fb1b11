package ef;

/**
 * Stand-in for RxJava's plugin error hook (onError): an error that can't be delivered goes to the
 * current thread's uncaught-exception handler.
 */
public final class a_2 {
    private a_2() {
    }

    public static void b(Throwable error) {
        error.printStackTrace();
        Thread thread = Thread.currentThread();
        Thread.UncaughtExceptionHandler handler = thread.getUncaughtExceptionHandler();
        if (handler != null) {
            handler.uncaughtException(thread, error);
        }
    }
}
