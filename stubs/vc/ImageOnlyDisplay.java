package vc;

/** Stand-in for in-app messaging's ImageOnlyMessage: one action. */
public class ImageOnlyDisplay extends DisplayMessage {
    public final a_2 action;

    public ImageOnlyDisplay(i_2.Metadata metadata, a_2 action) {
        super(metadata, MessageType.IMAGE_ONLY);
        this.action = action;
    }
}
