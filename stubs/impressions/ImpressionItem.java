package impressions;

/** Stand-in for in-app messaging's ThickContent under another name (see campaign.ImpressionItem). */
public class ImpressionItem extends items.ImpressionItem {
    public int getWindowType() {
        return payloadCase;
    }

    public Payload getFirstWindow() {
        return vanillaPayload;
    }

    public Payload getSecondWindow() {
        return experimentalPayload;
    }
}
