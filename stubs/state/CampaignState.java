package state;

/** Stand-in for in-app messaging's CampaignImpressionList under another name (see campaigns.CampaignState). */
public class CampaignState extends campaigns.CampaignState {
}
