// Stand-in for the billing-connector library's BillingResponse (an error) under its obfuscated name.
package k8;

public final class u0_2 {
    public final int responseCode;
    public final String debugMessage;

    public u0_2(int responseCode, String debugMessage) {
        this.responseCode = responseCode;
        this.debugMessage = debugMessage;
    }

    @Override
    public String toString() {
        return "BillingResponse{" + responseCode + ": " + debugMessage + "}";
    }
}
