// Stand-in for the ads SDK's crash reporter as app.ads names it (the same as jw): record logs the error with its tag.
package app.crashlytics;

import android.content.Context;

public final class CrashReporter {
    private static final CrashReporter INSTANCE = new CrashReporter();

    public static CrashReporter get(Context context) {
        return INSTANCE;
    }

    public void record(Throwable error, String tag) {
        jw.a(null).h(error, tag);
    }
}
