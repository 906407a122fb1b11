package campaigns;

/** Stand-in for in-app messaging's TriggeredInAppMessage: the campaign chosen and its trigger. */
public class CampaignResult {
    public final Object campaign;
    public final String triggeringEvent;

    public CampaignResult(Object campaign, String triggeringEvent) {
        this.campaign = campaign;
        this.triggeringEvent = triggeringEvent;
    }
}
