// Stand-in for the ads SDK's logger (obfuscated name): b = debug, e = error, h = warning.
package app.crashlytics;

import android.util.Log;

public final class q10 {
    private static final String TAG = "Ads";

    private q10() {
    }

    public static void b(String message) {
        Log.d(TAG, message);
    }

    public static void e(String message, Throwable error) {
        Log.e(TAG, message, error);
    }

    public static void h(String message, Throwable error) {
        Log.w(TAG, message, error);
    }
}
