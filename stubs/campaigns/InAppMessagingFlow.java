package campaigns;

import com.google.firebase.installations.FirebaseInstallationsApi;

import java.util.concurrent.Executor;

import reactive.WorkScheduler;

/** Stand-in for in-app messaging's InAppMessageStreamManager under another name (see rc.g0_2). */
public class InAppMessagingFlow extends rc.g0_2 {
    public CampaignCacheClient cacheClient;
    public messaging.ImpressionClearer impressionStore;
    public FirebaseInstallationsApi installations;
    public Executor executor;
    public schedulers.SchedulerHolder schedulers;
    public DeviceState deviceState;
    public DataCollection dataCollection;
    public ResponseCache impressionCache;
    public ResponseCache campaignFetcher;
    /** The last fetched response that the fetch handed to this flow. */
    public Object lastResponse;

    /** The response used when campaigns can't be fetched: nothing to show, no expiry. */
    public static protos.CampaignsResponse defaultResponse() {
        return FetchResponse.getDefaultInstance();
    }

    /** Whether data collection is on. */
    public static final class DataCollection {
        public boolean enabled;

        public boolean isEnabled() {
            return enabled;
        }
    }

    /** Keeps the last response handed to it. */
    public static final class ResponseCache {
        public Object value;

        public void put(Object response) {
            value = response;
        }
    }
}
