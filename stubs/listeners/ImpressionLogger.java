package listeners;

import campaigns.InAppMessagingFlow;

/** Stand-in for in-app messaging's fetch lambda that hands the response to the analytics events manager. */
public final class ImpressionLogger implements pe.b_2 {
    private final InAppMessagingFlow.ResponseCache cache;
    private final int kind;

    public ImpressionLogger(InAppMessagingFlow.ResponseCache cache, int kind) {
        this.cache = cache;
        this.kind = kind;
    }

    @Override
    public void accept(Object response) {
        cache.put(response);
    }
}
