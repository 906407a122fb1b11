package campaigns;

import java.util.concurrent.Callable;

/** Stand-in for in-app messaging's cached-response lambda: the response kept in memory. */
public final class CachedResponseCallable implements Callable<Object> {
    private final CampaignCacheClient client;

    public CachedResponseCallable(CampaignCacheClient client) {
        this.client = client;
    }

    @Override
    public Object call() {
        return client.cachedResponse;
    }
}
