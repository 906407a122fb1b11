package observers;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import com.zenvevia.restore.AdsAppBase;
import com.zenvevia.restore.NoOpAdCompleteListener;

/**
 * Watches the app's process: each time the app comes to the foreground, the app-open ad is shown
 * over the current activity when one is ready (non-premium users only: only they register this).
 */
public final class AppLifecycleObserver implements DefaultLifecycleObserver {
    public final AdsAppBase app;

    public AppLifecycleObserver(AdsAppBase app) {
        this.app = app;
    }

    @Override
    public void onStart(LifecycleOwner owner) {
        if (app.appOpenAdManager != null && app.currentActivity != null) {
            app.appOpenAdManager.showAdIfAvailable(app.currentActivity, new NoOpAdCompleteListener());
        }
    }
}
