package jb;

/** Stand-in for in-app messaging's impression-listener task: tells one listener the message was shown. */
public final class ExecuteTask implements Runnable {
    private final rc.m_2.a_2 listener;
    private final vc.i_2 message;
    private final int kind;

    public ExecuteTask(rc.m_2.a_2 listener, vc.i_2 message, int kind) {
        this.listener = listener;
        this.message = message;
        this.kind = kind;
    }

    @Override
    public void run() {
        listener.notify("impression", message, null);
    }
}
