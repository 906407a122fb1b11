package campaigns;

import com.google.protobuf.GeneratedMessageLite;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for in-app messaging's FetchEligibleCampaignsRequest message (not served). */
public class FetchRequest extends GeneratedMessageLite {
    public String appId;
    public List<Impression> alreadySeenCampaigns = new ArrayList<>();
    public device.DeviceInfo deviceInfo;
    public ClientInfo clientInfo;

    /**
     * Each call here makes a new message, whereas generated protobuf-lite classes return one
     * shared default instance.
     */
    public static FetchRequest getDefaultInstance() {
        return new FetchRequest();
    }

    public static GeneratedMessageLite.Builder newBuilder() {
        return new GeneratedMessageLite.Builder(new FetchRequest());
    }

    public static void setAppId(FetchRequest request, String appId) {
        request.appId = appId;
    }

    public static void addAllCampaigns(FetchRequest request, List<Impression> impressions) {
        List<Impression> list = new ArrayList<>(request.alreadySeenCampaigns);
        list.addAll(impressions);
        request.alreadySeenCampaigns = list;
    }

    public static void setDeviceInfo(FetchRequest request, device.DeviceInfo deviceInfo) {
        request.deviceInfo = deviceInfo;
    }

    public static void setClientInfo(FetchRequest request, ClientInfo clientInfo) {
        request.clientInfo = clientInfo;
    }
}
