package app.ads;

/**
 * Holds the loaded interstitial ad, if any, and how many times showing one was due; the screens that
 * finish through an interstitial read and count here.
 */
public final class InterstitialManager {
    public static y6.a_2 interstitialAd;
    public static int counter;

    private InterstitialManager() {
    }
}
