package app.listeners;

import messaging.ImpressionResultHandler;
import messaging.ImpressionStore;

/**
 * Stand-in for in-app messaging's rate-limit lambda (R8 put it in this package): the counter of the
 * request's key, or a fresh one.
 */
public final class PairedCallback implements reactive.Function {
    private final ImpressionResultHandler handler;
    private final requests.ImpressionRequest request;
    private final int kind;

    public PairedCallback(ImpressionResultHandler handler, requests.ImpressionRequest request, int kind) {
        this.handler = handler;
        this.request = request;
        this.kind = kind;
    }

    @Override
    public Object apply(Object store) {
        return ((ImpressionStore) store).getOrDefault(request.getKey(), handler.newItem());
    }
}
