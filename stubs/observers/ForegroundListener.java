// Stand-in for the listener the app hands to MobileAds.initialize; it only logs that the ads SDK is ready.
package observers;

import android.util.Log;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public final class ForegroundListener implements OnInitializationCompleteListener {
    public static final ForegroundListener INSTANCE = new ForegroundListener();

    @Override
    public void onInitializationComplete(InitializationStatus status) {
        Log.d("Ads", "initialization complete: " + status.ready);
    }
}
