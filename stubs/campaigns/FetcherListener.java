package campaigns;

/** Stand-in for in-app messaging's fetch lambda that hands the response to the test-device helper. */
public final class FetcherListener implements pe.b_2 {
    private final InAppMessagingFlow.ResponseCache fetcher;
    private final int kind;

    public FetcherListener(InAppMessagingFlow.ResponseCache fetcher, int kind) {
        this.fetcher = fetcher;
        this.kind = kind;
    }

    @Override
    public void accept(Object response) {
        fetcher.put(response);
    }
}
