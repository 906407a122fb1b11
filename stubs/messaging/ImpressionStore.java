package messaging;

/** Stand-in for in-app messaging's RateLimit message under another name (see campaigns.ImpressionStore). */
public class ImpressionStore extends campaigns.ImpressionStore {
}
