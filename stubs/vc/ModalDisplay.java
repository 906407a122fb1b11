package vc;

/** Stand-in for in-app messaging's ModalMessage: one action. */
public class ModalDisplay extends DisplayMessage {
    public final a_2 action;

    public ModalDisplay(i_2.Metadata metadata, a_2 action) {
        super(metadata, MessageType.MODAL);
        this.action = action;
    }
}
