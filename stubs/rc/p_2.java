package rc;

/**
 * Stand-in for in-app messaging's DisplayCallbacksImpl under its R8 name: the message on screen and
 * the logger of its events. One class under several names (messaging. and rc.ImpressionTask extend
 * it).
 */
public class p_2 {
    public m0_2 f;
    public vc.i_2 h;
}
