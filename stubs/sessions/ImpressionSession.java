package sessions;

/** Stand-in for in-app messaging's display callbacks under another name (see listeners.ImpressionSession). */
public class ImpressionSession extends session.ImpressionSession {
}
