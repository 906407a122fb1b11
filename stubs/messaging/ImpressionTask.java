package messaging;

/** Stand-in for in-app messaging's DisplayCallbacksImpl under another name (see rc.p_2). */
public class ImpressionTask extends rc.p_2 {
    public InAppMessageManager messageManager;
    public model.DisplayMessage message;
}
