package predicates;

import campaigns.CampaignCacheClient;
import campaigns.FetchResponse;

/** Stand-in for in-app messaging's cache-validity lambda: a response is valid until it expires. */
public final class CacheValidityCheck implements reactive.Predicate {
    private final CampaignCacheClient client;
    private final int kind;

    public CacheValidityCheck(CampaignCacheClient client, int kind) {
        this.client = client;
        this.kind = kind;
    }

    @Override
    public boolean test(Object response) {
        long expiration = ((FetchResponse) response).getExpirationMillis();
        return expiration == 0 || client.clock.now() < expiration;
    }
}
