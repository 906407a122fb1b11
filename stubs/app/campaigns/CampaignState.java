package app.campaigns;

/** Stand-in for in-app messaging's CampaignImpressionList under another name (see campaigns.CampaignState). */
public class CampaignState extends protos.CampaignState {
}
