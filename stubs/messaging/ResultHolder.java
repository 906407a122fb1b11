package messaging;

import java.util.HashSet;
import java.util.Set;

/** Stand-in for Firebase analytics' deferred connector handle: the event names waiting for registration. */
public final class ResultHolder {
    private ResultHolder() {
    }

    /** The handle: the registration once there, else the names asked for so far. */
    public static final class Value {
        /** The mark of a handle that is unregistered for good. */
        public static final Object RESOLVED = new Object();

        public Object handle;
        public Set<String> pending = new HashSet<>();
    }
}
