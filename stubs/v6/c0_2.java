// Stand-in for the ads SDK's native-ad loader (obfuscated name): every load ends with no fill through the ad listener.
package v6;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.google.android.gms.ads.LoadAdError;

import app.crashlytics.jv;

public class c0_2 {
    public final String adUnitId;
    public final jv nativeAdListener;
    public final s3 adListener;

    public c0_2(String adUnitId, jv nativeAdListener, s3 adListener) {
        this.adUnitId = adUnitId;
        this.nativeAdListener = nativeAdListener;
        this.adListener = adListener;
    }

    /** No ad is served here: the ad listener, if any, hears no fill on the main thread. */
    public void load(o6.e_2 request) {
        Log.d("Ads", "native ad " + adUnitId + ": no fill");
        if (adListener != null) {
            new Handler(Looper.getMainLooper()).post(() -> adListener.listener.b(new o6.j_2(LoadAdError.noFill())));
        }
    }
}
