package app.impressions;

/** Stand-in for in-app messaging's rate-limit Counter under another name (see campaigns.ImpressionItem). */
public class ImpressionItem extends messaging.ImpressionItem {
}
