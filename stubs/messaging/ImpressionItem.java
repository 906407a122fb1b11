package messaging;

/** Stand-in for in-app messaging's rate-limit Counter under another name (see campaigns.ImpressionItem). */
public class ImpressionItem extends campaigns.ImpressionItem {
}
