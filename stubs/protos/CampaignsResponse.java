package protos;

/** Stand-in for in-app messaging's FetchEligibleCampaignsResponse under another name (see campaigns.FetchResponse). */
public class CampaignsResponse extends campaigns.CampaignsResponse {
}
