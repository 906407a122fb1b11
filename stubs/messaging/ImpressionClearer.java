package messaging;

import campaigns.CampaignCacheClient;
import campaigns.CampaignState;

import reactive.ObservableSource;

/**
 * Stand-in for in-app messaging's ImpressionStorageClient (not served): the impressions already
 * shown, in storage and in memory. One class under several names (app.impressions.ImpressionClearer
 * and rc.v_2 extend it).
 */
public class ImpressionClearer {
    public static final CampaignState EMPTY_STATE = CampaignState.getDefaultInstance();

    public CampaignCacheClient.ProtoStorage storage = new CampaignCacheClient.ProtoStorage();
    public rx.ObservableSource cachedState;

    /** All impressions: the ones in memory, else the stored ones. */
    public ObservableSource loadAll() {
        rx.ObservableSource cached = cachedState;
        ObservableSource stored = storage.read(EMPTY_STATE);
        return cached != null ? cached.m(stored) : stored;
    }
}
