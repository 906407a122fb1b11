package items;

/** Stand-in for in-app messaging's ThickContent under another name (see campaign.ImpressionItem). */
public class ImpressionItem extends campaign.ImpressionItem {
    public boolean isFlagged() {
        return isTestCampaign();
    }
}
