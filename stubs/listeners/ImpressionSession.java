package listeners;

/**
 * Stand-in for in-app messaging's FirebaseInAppMessagingDisplayCallbacks (not served): what the
 * display reports back about a shown message. One class under several names (session. and
 * sessions.ImpressionSession extend it).
 */
public class ImpressionSession {
    /** The message events reported back, in order. */
    public final java.util.List<String> events = new java.util.ArrayList<>();

    /** How a message was dismissed. */
    public enum ImpressionState {
        UNKNOWN_DISMISS_TYPE, AUTO, CLICK, SWIPE
    }

    /** Why a message could not be shown. */
    public enum Event {
        UNSPECIFIED_RENDER_ERROR, IMAGE_FETCH_ERROR, IMAGE_DISPLAY_ERROR, IMAGE_UNSUPPORTED_FORMAT
    }
}
