// Stand-in for the ads SDK's ad manager: loadAd ends with no fill through the load callback set on it.
package app.adclient;

import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;
import android.util.Log;

import com.google.android.gms.ads.LoadAdError;

import app.crashlytics.AdCallbackWrapper;

public final class AdManager {
    public final String adUnitId;
    private LoadOption loadOption;
    private AdCallbackWrapper loadCallback;

    public AdManager(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setLoadOption(LoadOption option) throws RemoteException {
        this.loadOption = option;
    }

    public void setLoadCallback(AdCallbackWrapper callback) throws RemoteException {
        this.loadCallback = callback;
    }

    /**
     * Every call reports no fill, posted to the load callback on the main looper, unlike the SDK,
     * which requests an ad.
     */
    public void loadAd(AdRequestData request) throws RemoteException {
        Log.d("Ads", "app-open ad " + adUnitId + ": no fill");
        AdCallbackWrapper callback = loadCallback;
        if (callback != null) {
            new Handler(Looper.getMainLooper()).post(() -> callback.onAdFailedToLoad(LoadAdError.noFill()));
        }
    }
}
