// Stand-in for Firebase In-App Messaging's FirebaseInAppMessagingDisplay, with its message and callbacks types as the app names them.
package com.google.firebase.inappmessaging;

import listeners.ImpressionSession;
import messages.DisplayMessage;

public interface FirebaseInAppMessagingDisplay {
    void displayMessage(DisplayMessage message, ImpressionSession callbacks);
}
