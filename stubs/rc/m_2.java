package rc;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.Executor;

/**
 * Stand-in for in-app messaging's DeveloperListenerManager under its R8 name: the app's listeners
 * for message events and the executor they run on. One class under several names
 * (messaging. and rc.ListenerRegistry extend it).
 */
public class m_2 {
    public final Executor a;
    public final Executor executor;
    public final Map b = new LinkedHashMap();
    public final Map listeners = b;

    public m_2(Executor executor) {
        this.a = executor;
        this.executor = executor;
    }

    /** A registered listener: gets the event name, the message and its detail (action or reason). */
    public static class a_2 {
        public final Listener listener;

        public a_2(Listener listener) {
            this.listener = listener;
        }

        public void notify(String event, Object message, Object detail) {
            listener.onEvent(event, message, detail);
        }
    }

    /** What the app registers. */
    public interface Listener {
        void onEvent(String event, Object message, Object detail);
    }
}
