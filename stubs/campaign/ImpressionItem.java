package campaign;

import java.util.Collections;
import java.util.List;

import triggers.TriggerCondition;

/**
 * Stand-in for in-app messaging's ThickContent message (not served): one campaign, its triggers and
 * its payload (1 = vanilla campaign, 2 = experiment). One class under several names (items.,
 * impressions.ImpressionItem and td.b_2 extend it).
 */
public class ImpressionItem {
    public boolean testCampaign;
    public List<TriggerCondition> triggers = Collections.emptyList();
    public int payloadCase;
    public Payload vanillaPayload;
    public Payload experimentalPayload;

    public boolean isTestCampaign() {
        return testCampaign;
    }

    public List<TriggerCondition> getTriggers() {
        return triggers;
    }

    /** A campaign payload: id (G), name (H) and when it runs. */
    public static class Payload {
        public final String campaignId;
        public final String campaignName;
        public final long start;
        public final long end;

        public Payload(String campaignId, String campaignName, long start, long end) {
            this.campaignId = campaignId;
            this.campaignName = campaignName;
            this.start = start;
            this.end = end;
        }

        public String G() {
            return campaignId;
        }

        public String H() {
            return campaignName;
        }

        public long getStart() {
            return start;
        }

        public long getEnd() {
            return end;
        }
    }
}
