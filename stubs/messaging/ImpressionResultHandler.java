package messaging;

import campaigns.CampaignCacheClient;

/** Stand-in for in-app messaging's RateLimiterClient under another name (see campaigns.ImpressionResultHandler). */
public class ImpressionResultHandler extends campaigns.ImpressionResultHandler {
    public static final ImpressionStore EMPTY_STORE = ImpressionStore.defaultInstance();

    /** Where the counters are kept. */
    public CampaignCacheClient.ProtoStorage storage = new CampaignCacheClient.ProtoStorage();
    /** The counters last written, kept in memory. */
    public Object cachedStore;

    /** The counters: the ones in memory, else the stored ones, if any. */
    public stream.ValueSource load() {
        reactive.ObservableSource stored = storage.read(EMPTY_STORE);
        return new stream.ValueSource(() -> cachedStore != null ? cachedStore : stored.get());
    }
}
