package gb;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * Stand-in for Firebase's AnalyticsConnector under its R8 name (analytics is not served here): one
 * listener per origin, and the event names each listener asked for. One class under two names
 * (analytics.AnalyticsConnector extends it).
 */
public class a_2 {
    public final Map<String, Config> listeners = new HashMap<>();

    /** registerAnalyticsConnectorListener: null when the origin already has a listener. */
    public synchronized AnalyticsRegistration c(String origin, Config listener) {
        if (listeners.containsKey(origin)) {
            return null;
        }
        listeners.put(origin, listener);
        return new AnalyticsRegistration();
    }

    /** AnalyticsConnectorListener. */
    public static class Config {
    }

    /** AnalyticsConnectorHandle: the event names registered. */
    public static class AnalyticsRegistration {
        public final Set<String> eventNames = new HashSet<>();

        public void registerAll(Set<String> names) {
            eventNames.addAll(names);
        }
    }
}
