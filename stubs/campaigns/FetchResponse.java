package campaigns;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.n_2;

/**
 * Stand-in for in-app messaging's FetchEligibleCampaignsResponse message (not served): when the
 * eligible campaigns expire. One class under several names (campaigns. and protos.CampaignsResponse
 * extend it); instances are made as protos.CampaignsResponse.
 */
public class FetchResponse extends GeneratedMessageLite {
    private long expireTimeMillis;
    /** The eligible campaigns. */
    public java.util.List<Object> campaigns = java.util.Collections.emptyList();

    public static protos.CampaignsResponse getDefaultInstance() {
        return new protos.CampaignsResponse();
    }

    public static void setExpireTimeMillis(FetchResponse response, long millis) {
        response.expireTimeMillis = millis;
    }

    public long getExpireTimeMillis() {
        return expireTimeMillis;
    }

    public long getExpirationMillis() {
        return expireTimeMillis;
    }

    @Override
    public Builder d() {
        return new Builder(this);
    }

    /** The response builder. */
    public static class Builder extends GeneratedMessageLite.Builder {
        public Builder(n_2 message) {
            super(message);
        }
    }
}
