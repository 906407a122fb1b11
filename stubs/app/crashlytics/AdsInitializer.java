// Stand-in for the ads SDK's per-load initialiser: initialize is MobileAds.initialize without a listener; FLAG keys the background-load flag.
package app.crashlytics;

import android.content.Context;

import com.google.android.gms.ads.MobileAds;

public final class AdsInitializer {
    public static final String FLAG = "gads:app_open_load_in_background:enabled";

    private AdsInitializer() {
    }

    public static void initialize(Context context) {
        MobileAds.initialize(context, null);
    }
}
