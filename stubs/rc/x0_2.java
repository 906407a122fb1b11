package rc;

import campaigns.CampaignCacheClient;

/** Stand-in for in-app messaging's RateLimiterClient under its R8 name (see campaigns.ImpressionResultHandler). */
public class x0_2 extends app.impressions.ImpressionResultHandler {
    /** The counters' storage (the same storage as storage). */
    public final CampaignCacheClient.ProtoStorage a = storage;
}
