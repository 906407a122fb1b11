package vc;

/** Stand-in for in-app messaging's InAppMessage under another name (see vc.i_2), with its kind. */
public class DisplayMessage extends model.DisplayMessage {
    public final MessageType messageType;

    public DisplayMessage(i_2.Metadata metadata, MessageType messageType) {
        super(metadata);
        this.messageType = messageType;
    }

    /** The message kinds. */
    public enum MessageType {
        UNSUPPORTED, MODAL, IMAGE_ONLY, BANNER, CARD
    }
}
