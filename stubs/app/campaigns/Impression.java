package app.campaigns;

/** Stand-in for in-app messaging's CampaignImpression under another name (see campaigns.Impression). */
public class Impression extends campaigns.Impression {
    public Impression(String id) {
        super(id);
    }
}
