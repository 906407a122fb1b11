// Stand-in for the ads SDK's native-ad-loaded listener wrapper (obfuscated name) around the app's LoadedAd.OnLoadedListener.
package app.crashlytics;

import ads.LoadedAd;

public final class jv {
    public final LoadedAd.OnLoadedListener listener;

    public jv(LoadedAd.OnLoadedListener listener) {
        this.listener = listener;
    }
}
