package messages;

/** Stand-in for in-app messaging's InAppMessage under another name (see vc.i_2). */
public class DisplayMessage extends vc.i_2 {
    public DisplayMessage(vc.i_2.Metadata metadata) {
        super(metadata);
    }
}
