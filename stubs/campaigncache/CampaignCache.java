package campaigncache;

/** Stand-in for in-app messaging's CampaignCacheClient under another name (see campaigns.CampaignCacheClient). */
public class CampaignCache extends campaigns.CampaignCacheClient {
}
