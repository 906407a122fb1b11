/*
 * Sets up the Mobile Ads SDK when the app process starts and, for users who are not premium,
 * manages a single app open ad. onCreate must run first, because it builds appOpenAdManager and
 * registers the activity callbacks and the lifecycle observer. Premium users return before any of
 * that, so the manager stays null for them. onActivityStarted keeps currentActivity up to date
 * except while an ad is on screen. AppOpenAdManager uses its loadingAd and showingAd flags to stop
 * overlapping loads and shows, and it starts a new load after each ad closes.
 */
package com.zenvevia.restore;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.ProcessLifecycleOwner;


import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.appopen.AppOpenAd;

import java.util.Date;

import observers.AppLifecycleObserver;
import observers.ForegroundListener;

import app.core.AppPreferences;

public class AdsAppBase extends Application implements Application.ActivityLifecycleCallbacks, LifecycleObserver {
    public static final int ZERO = 0;
    /**
     * Updated only while no ad is showing, so an activity started during the ad does not replace
     * it.
     */
    public Activity currentActivity;
    /**
     * Built only in onCreate, after the premium check, so it is null for premium users.
     */
    public AppOpenAdManager appOpenAdManager;
    public AppPreferences preferenceManager;
    public AppLifecycleObserver lifecycleObserver;
    /**
     * Called by showAdIfAvailable right away when no ad is ready, or later once a shown ad is
     * dismissed or fails to show.
     */
    public interface AdCompleteListener {
        void onComplete();
    }

    /**
     * Runs before onCreate; the observer is created here but added to the process lifecycle only
     * for non-premium users.
     */
    public AdsAppBase() {
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
        lifecycleObserver = new AppLifecycleObserver(this);
    }

    @Override
    public final void onActivityStarted(Activity activity) {
        // Safe to read without a null check: these callbacks are registered only on the path that
        // also builds appOpenAdManager.
        if (!appOpenAdManager.showingAd) {
            currentActivity = activity;
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // The SDK is initialised before the premium check, so premium users initialise it too.
        MobileAds.initialize(this, ForegroundListener.INSTANCE);
        AppPreferences instance = AppPreferences.Companion.getInstance(this);
        this.preferenceManager = instance;
        // Premium users get no activity tracking, no lifecycle observer and no ad manager.
        if (instance.isPremiumUser()) {
            return;
        }
        registerActivityLifecycleCallbacks(this);
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
        ProcessLifecycleOwner.get().getLifecycle().addObserver(lifecycleObserver);
        appOpenAdManager = new AppOpenAdManager();
    }

    @Override
    public final void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public final void onActivityResumed(Activity activity) {
    }

    @Override
    public final void onActivityPaused(Activity activity) {
    }

    @Override
    public final void onActivityStopped(Activity activity) {
    }

    @Override
    public final void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public final void onActivityDestroyed(Activity activity) {
    }

    public final class AppOpenAdManager {
        /**
         * True from request until onAdLoaded or onAdFailedToLoad, so a second call in between
         * sends no duplicate request.
         */
        public boolean loadingAd;
        public boolean showingAd;
        public AppOpenAd appOpenAd;
        /**
         * Epoch milliseconds, set when an ad arrives and compared with the current time in
         * isAdAvailable.
         */
        public long loadTime;

        // A loaded ad is only used within four hours of loading.
        public final boolean isAdAvailable() {
            return appOpenAd != null && (new Date().getTime() - this.loadTime) < 14400000L;
        }

        public final void loadAd(Context context) {
            // An ad loaded one hour ago is still fresh, so no new request is made; a failed load
            // leaves both checks false, so the next call retries.
            if (loadingAd || isAdAvailable()) {
                return;
            }
            loadingAd = true;
            AppOpenAd.load(context, "ca-app-pub-0000000000000000/0000000000", new AdRequest.Builder().build(), new AppOpenAd.AppOpenAdLoadCallback() {

                @Override
                public void onAdLoaded(AppOpenAd ad) {
                    appOpenAd = ad;
                    loadingAd = false;
                    loadTime = new Date().getTime();
                    Log.d("AppOpenAdManager", "onAdLoaded.");
                }

                @Override
                public void onAdFailedToLoad(LoadAdError loadAdError) {
                    // Only the flag is cleared; any earlier appOpenAd is kept, so an older ad can
                    // still be shown until it expires.
                    loadingAd = false;
                    Log.d("AppOpenAdManager", "onAdFailedToLoad: " + loadAdError.getMessage());
                }
            });
        }

        public final void showAdIfAvailable(Activity activity, final AdCompleteListener listener) {

            // A repeat call while an ad is up is dropped without calling the listener.
            if (showingAd) {
                Log.d("AppOpenAdManager", "The app open ad is already showing.");
                return;
            }
            // With no usable ad the caller continues at once through the listener, then a load
            // starts so an ad is ready next time.
            if (!isAdAvailable()) {
                Log.d("AppOpenAdManager", "The app open ad is not ready yet.");
                listener.onComplete();
                loadAd(activity);

                return;
            }

            Log.d("AppOpenAdManager", "Will show ad.");
            appOpenAd.setFullScreenContentCallback(new FullScreenContentCallback() {

                @Override
                public void onAdShowedFullScreenContent() {
                    Log.d("AppOpenAdManager", "onAdShowedFullScreenContent.");
                }

                @Override
                public void onAdFailedToShowFullScreenContent(AdError adError) {
                    // Each ad is shown only once: clearing it makes isAdAvailable false, so the
                    // following loadAd really requests a new one.
                    appOpenAd = null;
                    showingAd = false;
                    Log.d("AppOpenAdManager", "onAdFailedToShowFullScreenContent: " + adError.getMessage());
                    listener.onComplete();
                    loadAd(activity);
                }

                @Override
                public void onAdDismissedFullScreenContent() {
                    appOpenAd = null;
                    showingAd = false;
                    Log.d("AppOpenAdManager", "onAdDismissedFullScreenContent.");
                    listener.onComplete();
                    loadAd(activity);
                }
            });
            // Set before show so that onActivityStarted keeps the previous activity while the ad
            // is on screen.
            showingAd = true;
            if (preferenceManager.isPremiumUser()) {
                return;
            }
            if (appOpenAd != null) {
                appOpenAd.show(activity);
            }
        }
    }
}
