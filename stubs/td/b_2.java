package td;

/** Stand-in for in-app messaging's ThickContent under its R8 name (see campaign.ImpressionItem). */
public class b_2 extends impressions.ImpressionItem {
    /** isTestCampaign. */
    public boolean I() {
        return isTestCampaign();
    }

    /** The payload case: 1 vanilla campaign, 2 experiment. */
    public int J() {
        return payloadCase;
    }

    /** The vanilla campaign payload. */
    public Payload M() {
        return vanillaPayload;
    }

    /** The experiment payload. */
    public Payload H() {
        return experimentalPayload;
    }
}
