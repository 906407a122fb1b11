package campaigns;

import com.google.protobuf.GeneratedMessageLite;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Stand-in for in-app messaging's CampaignImpressionList message (not served): the impressions
 * already shown. One class under several names (state., protos., app.campaigns.CampaignState,
 * ud.b_2 extend it); instances are made as ud.b_2 so that each passes for every name.
 */
public class CampaignState extends GeneratedMessageLite {
    private List<Impression> impressions = Collections.emptyList();

    public static ud.b_2 getDefaultInstance() {
        return new ud.b_2();
    }

    public static GeneratedMessageLite.Builder newBuilder() {
        return new GeneratedMessageLite.Builder(getDefaultInstance());
    }

    public static GeneratedMessageLite.Builder newBuilder(CampaignState state) {
        return new GeneratedMessageLite.Builder(state);
    }

    public static void addImpression(CampaignState state, Impression impression) {
        List<Impression> list = new ArrayList<>(state.impressions);
        list.add(impression);
        state.impressions = list;
    }

    public List<Impression> getImpressionsList() {
        return impressions;
    }

    public List<Impression> getImpressions() {
        return impressions;
    }

    @Override
    public String toString() {
        return "CampaignState" + impressions;
    }
}
