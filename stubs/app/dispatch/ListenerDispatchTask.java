package app.dispatch;

/** Stand-in for in-app messaging's click-listener task: tells one listener the message's action was taken. */
public final class ListenerDispatchTask implements Runnable {
    private final rc.m_2.a_2 listener;
    private final vc.i_2 message;
    private final vc.a_2 action;
    private final int kind;

    public ListenerDispatchTask(rc.m_2.a_2 listener, vc.i_2 message, vc.a_2 action, int kind) {
        this.listener = listener;
        this.message = message;
        this.action = action;
        this.kind = kind;
    }

    @Override
    public void run() {
        listener.notify("click", message, action);
    }
}
