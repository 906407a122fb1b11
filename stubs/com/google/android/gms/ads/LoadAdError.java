// Stand-in for the ads SDK's LoadAdError. With no ad service here every load ends with noFill().
package com.google.android.gms.ads;

public class LoadAdError extends AdError {
    /** The SDK's error code for a request that got no ad. */
    public static final int ERROR_CODE_NO_FILL = 3;

    public LoadAdError(int code, String message, String domain) {
        super(code, message, domain);
    }

    /** The error every load of the stand-in reports. */
    public static LoadAdError noFill() {
        return new LoadAdError(ERROR_CODE_NO_FILL, "No fill.", "com.google.android.gms.ads");
    }
}
