// Stand-in for the consent (UMP) SDK's consent-information update: here consent is never required, so the
// update stores "not required" and tells the success listener on the main thread.
package support;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import ads.ConsentLoader;
import consent.ConsentRequest;
import consentinternal.ConsentConfig;

public final class ConsentRunnable implements Runnable {
    /** OnConsentInfoUpdateFailureListener: never called here, since the update cannot fail. */
    public interface FailureListener {
        void onConsentInfoUpdateFailure(String message);
    }

    public final ConsentLoader loader;
    public final Activity activity;
    public final ConsentRequest request;
    public final fa.d_2 onUpdated;
    public final FailureListener onFailed;

    public ConsentRunnable(ConsentLoader loader, Activity activity, ConsentRequest request, fa.d_2 onUpdated, FailureListener onFailed) {
        this.loader = loader;
        this.activity = activity;
        this.request = request;
        this.onUpdated = onUpdated;
        this.onFailed = onFailed;
    }

    @Override
    public void run() {
        loader.config.store.preferences.edit().putInt("consent_status", ConsentConfig.NOT_REQUIRED).commit();
        new Handler(Looper.getMainLooper()).post(onUpdated::a);
    }
}
