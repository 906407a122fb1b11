package app.ads;

import com.google.android.gms.ads.interstitial.InterstitialAd;

/**
 * Holds the loaded interstitial ad, if any, and how many times showing one was due; the screens that
 * finish through an interstitial read and count here.
 */
public final class InterstitialManager {
    public static InterstitialAd interstitialAd;
    public static int counter;

    private InterstitialManager() {
    }
}
