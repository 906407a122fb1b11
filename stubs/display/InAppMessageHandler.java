package display;

import android.app.Activity;

/**
 * Stand-in for in-app messaging display's FirebaseInAppMessagingDisplay implementation: the message
 * on screen. Without the display library's layouts it shows nothing and reports the message as
 * shown.
 */
public class InAppMessageHandler {
    public Object config = new Object();
    public messages.DisplayMessage activeMessage;
    public listeners.ImpressionSession activeCallbacks;

    public void showActiveMessage(Activity activity) {
        if (activeCallbacks != null) {
            activeCallbacks.events.add("impression");
        }
    }
}
