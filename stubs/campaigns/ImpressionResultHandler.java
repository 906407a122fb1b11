package campaigns;

import time.Clock;

/**
 * Stand-in for in-app messaging's RateLimiterClient (not served): counts shown messages per rate
 * limit. One class under several names (messaging., app.impressions.ImpressionResultHandler and
 * rc.x0_2 extend it).
 */
public class ImpressionResultHandler {
    public static final ImpressionStore defaultStore = ImpressionStore.defaultInstance();

    public Clock clock = new Clock();

    /** True while the counter's window is still open, so its count still applies. */
    public boolean isMatching(ImpressionItem item, messages.ImpressionRequest request) {
        return clock.now() - item.getStartTime() <= request.getWindowMillis();
    }

    /** A counter at zero whose window starts now. */
    public app.impressions.ImpressionItem newItem() {
        return ImpressionItem.create(0L, clock.now());
    }
}
