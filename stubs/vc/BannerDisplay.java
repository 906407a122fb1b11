package vc;

/** Stand-in for in-app messaging's BannerMessage: one action. */
public class BannerDisplay extends DisplayMessage {
    public final a_2 action;

    public BannerDisplay(i_2.Metadata metadata, a_2 action) {
        super(metadata, MessageType.BANNER);
        this.action = action;
    }
}
