package helpers;

import messaging.ImpressionItem;
import messaging.ImpressionResultHandler;

/**
 * Stand-in for in-app messaging's rate-limit lambda: a counter is at its limit while its window is
 * open and its count has reached the limit.
 */
public final class PairedAction implements reactive.Predicate {
    private final ImpressionResultHandler handler;
    private final requests.ImpressionRequest request;
    private final int kind;

    public PairedAction(ImpressionResultHandler handler, requests.ImpressionRequest request, int kind) {
        this.handler = handler;
        this.request = request;
        this.kind = kind;
    }

    @Override
    public boolean test(Object counter) {
        ImpressionItem item = (ImpressionItem) counter;
        return handler.isMatching(item, request) && item.getValue() >= request.getThreshold();
    }
}
