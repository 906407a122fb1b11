package rc;

/**
 * Stand-in for in-app messaging's InAppMessageStreamManager under its R8 name: builds the stream of
 * messages to show. One class under several names (campaigns., messaging. and
 * inapp.InAppMessagingFlow extend it).
 */
public class g0_2 {
    public v_2 g;
}
