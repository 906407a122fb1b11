// Stand-in for the consent (UMP) SDK's entry point (UserMessagingPlatform): one consent information per app.
package ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import consentinternal.ConsentFormImpl;

public final class AdsManager {
    private static AdsManager instance;

    private final ConsentHolder consentHolder;

    private AdsManager(Context context) {
        this.consentHolder = new ConsentHolder(context);
    }

    public static synchronized AdsManager getInstance(Context context) {
        if (instance == null) {
            instance = new AdsManager(context.getApplicationContext());
        }
        return instance;
    }

    /**
     * UserMessagingPlatform.loadConsentForm: the form loads at once on the main thread (showing it
     * only reports it dismissed); loading cannot fail here.
     */
    public static void loadConsentForm(Context context, consent.ConsentLoadListener onLoaded, support.ConsentRunnable.FailureListener onFailed) {
        new Handler(Looper.getMainLooper()).post(() -> onLoaded.onConsentReady(new ConsentFormImpl()));
    }

    public ConsentHolder getConsentHolder() {
        return consentHolder;
    }
}
