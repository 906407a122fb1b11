// Stand-in for Play Billing's BillingResult: a = response code (0 OK, 1 user cancelled, -1 disconnected), b = debug message.
package com.android.billingclient.api;

public final class BillingResult {
    public static final int OK = 0;
    public static final int USER_CANCELED = 1;
    public static final int SERVICE_DISCONNECTED = -1;

    public final int a;
    public final String b;

    public BillingResult(int responseCode, String debugMessage) {
        this.a = responseCode;
        this.b = debugMessage;
    }

    public int getResponseCode() {
        return a;
    }
}
