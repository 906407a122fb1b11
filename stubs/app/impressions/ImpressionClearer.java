package app.impressions;

/** Stand-in for in-app messaging's ImpressionStorageClient under another name (see messaging.ImpressionClearer). */
public class ImpressionClearer extends messaging.ImpressionClearer {
    public static final app.campaigns.CampaignState DEFAULT_STATE = new app.campaigns.CampaignState();
}
