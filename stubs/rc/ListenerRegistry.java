package rc;

import java.util.concurrent.Executor;

/** Stand-in for in-app messaging's DeveloperListenerManager under another name (see rc.m_2). */
public class ListenerRegistry extends messaging.ListenerRegistry {
    public ListenerRegistry(Executor executor) {
        super(executor);
    }
}
