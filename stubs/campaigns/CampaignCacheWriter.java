package campaigns;

/** Stand-in for in-app messaging's cache-put lambda: keeps a fetched response in memory and storage. */
public final class CampaignCacheWriter implements pe.b_2 {
    private final InAppMessagingFlow flow;

    public CampaignCacheWriter(InAppMessagingFlow flow) {
        this.flow = flow;
    }

    @Override
    public void accept(Object response) {
        flow.cacheClient.cachedResponse = response;
        flow.cacheClient.storage.write(response).get();
    }
}
