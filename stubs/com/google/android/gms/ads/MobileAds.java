// Stand-in for the Google Mobile Ads SDK's MobileAds (no ad service here): initialisation completes at once.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public final class MobileAds {
    private static InitializationStatus status;

    private MobileAds() {
    }

    /** Marks the SDK initialised and tells the listener on the main thread, as the SDK does. */
    public static void initialize(Context context, OnInitializationCompleteListener listener) {
        if (status == null) {
            status = new InitializationStatus(true);
            Log.i("Ads", "initialised (local stand-in: every ad load ends with no fill)");
        }
        if (listener != null) {
            new Handler(Looper.getMainLooper()).post(() -> listener.onInitializationComplete(status));
        }
    }
}
