package messaging;

/** Stand-in for in-app messaging's FirebaseInAppMessaging holder of the message waiting to show. */
public class MessageHolder {
    public campaigns.CampaignResult result;
}
