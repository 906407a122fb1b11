package app.crashlytics;

import android.util.Log;

/**
 * Stand-in for two library helpers that R8 merged into this name (its launch calls stand for
 * kotlinx.coroutines and are not here): in-app messaging's info log and gRPC's null check.
 */
public final class Coroutines {
    private Coroutines() {
    }

    public static void log(String message) {
        Log.i("FIAM.Headless", message);
    }

    public static <T> T checkNotNull(T value, Object name) {
        if (value == null) {
            throw new NullPointerException(String.valueOf(name));
        }
        return value;
    }
}
