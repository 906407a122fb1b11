package vc;

/** Stand-in for in-app messaging's CardMessage: two buttons. */
public class CardDisplay extends DisplayMessage {
    public final a_2 primaryAction;
    public final a_2 secondaryAction;

    /**
     * Keeps only the two actions, with no text or images.
     */
    public CardDisplay(i_2.Metadata metadata, a_2 primaryAction, a_2 secondaryAction) {
        super(metadata, MessageType.CARD);
        this.primaryAction = primaryAction;
        this.secondaryAction = secondaryAction;
    }
}
