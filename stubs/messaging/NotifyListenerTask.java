package messaging;

/** Stand-in for in-app messaging's error-listener task: tells one listener the message failed to show. */
public final class NotifyListenerTask implements Runnable {
    private final rc.m_2.a_2 listener;
    private final vc.i_2 message;
    private final Object reason;

    public NotifyListenerTask(rc.m_2.a_2 listener, vc.i_2 message, Object reason) {
        this.listener = listener;
        this.message = message;
        this.reason = reason;
    }

    @Override
    public void run() {
        listener.notify("error", message, reason);
    }
}
