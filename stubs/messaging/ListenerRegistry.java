package messaging;

import java.util.concurrent.Executor;

/** Stand-in for in-app messaging's DeveloperListenerManager under another name (see rc.m_2). */
public class ListenerRegistry extends rc.m_2 {
    public ListenerRegistry(Executor executor) {
        super(executor);
    }

    /** A registered listener under another name. */
    public static class Entry extends rc.m_2.a_2 {
        public Entry(rc.m_2.Listener listener) {
            super(listener);
        }
    }

    /** A registered listener under a third name. */
    public static class ListenerHolder extends Entry {
        public ListenerHolder(rc.m_2.Listener listener) {
            super(listener);
        }
    }
}
