package campaigns;

/** Stand-in for in-app messaging's cache-error lambda: drops the response kept in memory. */
public final class CacheErrorAction implements pe.b_2 {
    private final CampaignCacheClient client;
    private final int kind;

    public CacheErrorAction(CampaignCacheClient client, int kind) {
        this.client = client;
        this.kind = kind;
    }

    @Override
    public void accept(Object error) {
        client.cachedResponse = null;
    }
}
