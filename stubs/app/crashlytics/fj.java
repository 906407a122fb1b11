// Stand-in for the ads SDK's flag set (obfuscated name): a loads it for a context (built in here), O8 is a rewarded-load flag.
package app.crashlytics;

import android.content.Context;

public final class fj {
    public static final pk O8 = new pk(Boolean.FALSE);

    private fj() {
    }

    public static void a(Context context) {
    }
}
