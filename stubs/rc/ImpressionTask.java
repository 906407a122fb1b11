package rc;

/** Stand-in for in-app messaging's DisplayCallbacksImpl under another name (see rc.p_2). */
public class ImpressionTask extends messaging.ImpressionTask {
    public InAppMessageManager manager;
    public vc.DisplayMessage message;
}
