package app.impressions;

/** Stand-in for in-app messaging's RateLimiterClient under another name (see campaigns.ImpressionResultHandler). */
public class ImpressionResultHandler extends messaging.ImpressionResultHandler {
    public static final ImpressionStore STORE = ImpressionStore.defaultInstance();
    public static final ImpressionStore defaultStore = STORE;

    public boolean matches(ImpressionItem item, app.requests.ImpressionRequest request) {
        return isMatching(item, request);
    }

    /** A fresh counter to store for a key. */
    public ImpressionItem getResult() {
        return newItem();
    }
}
