// Stand-in for Firebase In-App Messaging's FirebaseInAppMessagingDisplayCallbacks as the app names it.
package listeners;

public interface ImpressionSession {
}
