package campaigns;

/** Stand-in for in-app messaging's FetchEligibleCampaignsResponse under another name (see FetchResponse). */
public class CampaignsResponse extends FetchResponse {
}
