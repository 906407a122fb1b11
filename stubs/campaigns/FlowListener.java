package campaigns;

/** Stand-in for in-app messaging's fetch lambda that hands the response to the stream manager. */
public final class FlowListener implements pe.b_2 {
    private final InAppMessagingFlow flow;
    private final int kind;

    public FlowListener(InAppMessagingFlow flow, int kind) {
        this.flow = flow;
        this.kind = kind;
    }

    @Override
    public void accept(Object response) {
        flow.lastResponse = response;
    }
}
