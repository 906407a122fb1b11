// Stand-in for the ads SDK's crash reporter (obfuscated name): a gets it for a context, h records an error with its tag, in the log.
package app.crashlytics;

import android.content.Context;
import android.util.Log;

public final class jw {
    private static final jw INSTANCE = new jw();

    public static jw a(Context context) {
        return INSTANCE;
    }

    public void h(Throwable error, String tag) {
        Log.e("Ads", tag, error);
    }
}
