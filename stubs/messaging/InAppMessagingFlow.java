package messaging;

/** Stand-in for in-app messaging's InAppMessageStreamManager under another name (see rc.g0_2). */
public class InAppMessagingFlow extends campaigns.InAppMessagingFlow {
    public CampaignClient client;
    public ImpressionResultHandler impressionHandler;
    public requests.ImpressionRequest impressionRequest;
}
