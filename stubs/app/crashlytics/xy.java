// Stand-in for the ads SDK's rewarded-ad loader (obfuscated name): d loads, and every load ends with no fill.
package app.crashlytics;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.LoadAdError;

import app.adclient.AdRequestData;

public final class xy {
    public final Context context;
    public final String adUnitId;

    public xy(Context context, String adUnitId) {
        this.context = context;
        this.adUnitId = adUnitId;
    }

    public void d(AdRequestData request, xq0 callback) {
        new Handler(Looper.getMainLooper()).post(() -> callback.onAdFailedToLoad(LoadAdError.noFill()));
    }
}
