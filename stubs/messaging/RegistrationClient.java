package messaging;

/** Stand-in for FCM's GmsRpc: the registration client (no Play services here; nothing of it is called). */
public class RegistrationClient {
}
