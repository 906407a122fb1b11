package campaigns;

/** Stand-in for in-app messaging's cache-fill lambda: keeps a response read from storage in memory. */
public final class CacheSuccessAction implements pe.b_2 {
    private final CampaignCacheClient client;
    private final int kind;

    public CacheSuccessAction(CampaignCacheClient client, int kind) {
        this.client = client;
        this.kind = kind;
    }

    @Override
    public void accept(Object response) {
        client.cachedResponse = response;
    }
}
