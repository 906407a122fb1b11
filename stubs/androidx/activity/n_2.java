package androidx.activity;

import android.util.Log;

/**
 * Stand-in for in-app messaging's Logging helper, which R8 merged under this name (not an AndroidX
 * type): debug, warning and info lines under one tag.
 */
public final class n_2 {
    private static final String TAG = "FIAM.Headless";

    private n_2() {
    }

    public static void l(String message) {
        Log.d(TAG, message);
    }

    public static void m(String message) {
        Log.w(TAG, message);
    }

    public static void n(String message) {
        Log.i(TAG, message);
    }
}
