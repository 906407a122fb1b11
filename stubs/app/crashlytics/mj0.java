package app.crashlytics;

import android.util.Log;

/** Stand-in for Crashlytics' Logger under its R8 name: debug (h) and warning (k) lines under its tag. */
public class mj0 {
    public static final mj0 w = new mj0();

    public void h(String message) {
        if (Log.isLoggable("FirebaseCrashlytics", Log.DEBUG)) {
            Log.d("FirebaseCrashlytics", message);
        }
    }

    public void k(String message, Throwable error) {
        Log.w("FirebaseCrashlytics", message, error);
    }
}
