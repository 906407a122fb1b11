// Stand-in for the ads SDK's app-open load-callback wrapper: passes a load's failure on to the app's callback.
package app.crashlytics;

import com.google.android.gms.ads.LoadAdError;

import app.adcallback.BaseAdCallback;

public final class AdCallbackWrapper {
    public final BaseAdCallback callback;
    public final String adUnitId;

    public AdCallbackWrapper(BaseAdCallback callback, String adUnitId) {
        this.callback = callback;
        this.adUnitId = adUnitId;
    }

    public void onAdFailedToLoad(LoadAdError error) {
        if (callback != null) {
            callback.onAdFailedToLoad(error);
        }
    }
}
