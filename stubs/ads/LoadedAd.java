// Stand-in for the ads SDK's NativeAd and its OnNativeAdLoadedListener under the names the app uses.
package ads;

import com.google.android.gms.ads.nativead.NativeAd;

public abstract class LoadedAd extends NativeAd {
    public interface OnLoadedListener {
        void onLoaded(LoadedAd nativeAd);
    }
}
