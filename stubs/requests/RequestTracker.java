package requests;

import java.util.HashMap;
import java.util.Map;

/** Stand-in for a Firebase library's request deduplicator: the requests in flight, by key. */
public class RequestTracker {
    public final Map<String, Object> inFlightRequests = new HashMap<>();
}
