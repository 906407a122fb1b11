package requests;

/** Stand-in for in-app messaging's RateLimit settings under another name (see messages.ImpressionRequest). */
public class ImpressionRequest extends model.ImpressionRequest {
    public ImpressionRequest(String key, long threshold, long windowMillis) {
        super(key, threshold, windowMillis);
    }
}
