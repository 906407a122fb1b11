// Stand-in for Firebase In-App Messaging's InAppMessage as the app names it (no messages arrive here).
package messages;

public abstract class DisplayMessage {
}
