package ud;

/** Stand-in for in-app messaging's CampaignImpressionList under its R8 name (see campaigns.CampaignState). */
public class b_2 extends app.campaigns.CampaignState {
}
