package messages;

/**
 * Stand-in for in-app messaging's RateLimit settings (not served): the key counted, the most counts
 * allowed and how long a count window lasts. One class under several names (messagemodel., model.,
 * requests., app.requests.ImpressionRequest extend it).
 */
public class ImpressionRequest {
    private final String key;
    private final long threshold;
    private final long windowMillis;

    public ImpressionRequest(String key, long threshold, long windowMillis) {
        this.key = key;
        this.threshold = threshold;
        this.windowMillis = windowMillis;
    }

    public String getKey() {
        return key;
    }

    public String getId() {
        return key;
    }

    public long getThreshold() {
        return threshold;
    }

    public long getWindowMillis() {
        return windowMillis;
    }
}
