package vc;

/**
 * Stand-in for in-app messaging's InAppMessage under its R8 name: a campaign's message and its
 * metadata. One class under several names (messages., messagemodel., model., vc.DisplayMessage and
 * the four display kinds extend it).
 */
public class i_2 {
    public final Metadata b;
    public final Metadata metadata;

    public i_2(Metadata metadata) {
        this.b = metadata;
        this.metadata = metadata;
    }

    /**
     * The campaign metadata. The test flag stands under each name a caller reads it by.
     */
    public static final class Metadata {
        public final String campaignId;
        public final boolean c;
        public final boolean isTestMessage;
        public final boolean testOnly;
        public final boolean testMessage;

        public Metadata(String campaignId, boolean test) {
            this.campaignId = campaignId;
            this.c = test;
            this.isTestMessage = test;
            this.testOnly = test;
            this.testMessage = test;
        }
    }
}
