/*
 * Acts as the launch screen: it applies the stored night mode, binds the splash layout, and either
 * requests ad consent at once or first runs a BillingManager consent form, then counts the
 * session. requestAds hands a consent request to the ad consent loader. showContinueButton either
 * shows the loading indicator and arms the continue button with a task delayed by 4000 ms, or
 * moves straight on. navigateNext picks the next screen. The adsRequested and navigated flags make
 * requestAds and navigateNext act once per instance, and onDestroy releases any consent form made
 * in onCreate.
 */
package com.zenvevia.restore.ui;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;

import backup.restore.contacts.sms.R;

import app.backup.callbacks.TaskDispatcher;

import support.ConsentRunnable;

import com.zenvevia.restore.permissions.PermissionsActivity;
import com.google.android.material.button.MaterialButton;
import com.mikhaellopez.circularprogressbar.CircularProgressBar;

import app.listeners.ActionClickListener;
import app.listeners.SplashBillingListener;
import app.listeners.ObserverDispatcher;
import app.listeners.BackupClickListener;

import consent.ConsentRequest;
import consent.DebugSettings;

import app.backupui.BackupBaseActivity;

import ads.AdsManager;
import ads.ConsentHolder;
import ads.ConsentLoader;

import databinding.SplashBinding;

import app.core.AppPreferences;
import app.core.BackupUtils;
import app.core.SingletonHolder;

import billing.BillingManager;

import app.util.CoroutineUtils;

import androidx.appcompat.app.AppCompatDelegate;

import dispatch.CategoryClickListener;

import app.callbacks.RunnableDispatcher;

import config.AdSettings;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SplashScreen extends BackupBaseActivity {
    public static final int NO_FLAGS = 0;
    /**
     * Set by the first requestAds call and never cleared, so consent is requested at most once per
     * activity instance, even when the holder turns out to be null.
     */
    public boolean adsRequested;
    public SplashBinding binding;
    /**
     * Created in onCreate only when a consent form is needed and the user is not premium;
     * otherwise it stays null, which onDestroy checks before releasing it.
     */
    public BillingManager consentForm;
    public ConsentHolder configHolder;
    /**
     * Always true, and shouldShowAds returns it, so this screen always reports that ads may be
     * shown.
     */
    public final boolean dismissible = true;
    /**
     * Latched by navigateNext so that any later call returns at once and only one next screen is
     * started.
     */
    public boolean navigated;

    public final SplashBinding getBinding() {
        return this.binding;
    }

    @Override
    public final FrameLayout getBannerContainer() {
        // This screen has no banner container, so null is returned.
        return null;
    }

    @Override
    public final boolean shouldShowAds() {
        return this.dismissible;
    }

    public final void navigateNext() {
        if (this.navigated) {
            return;
        }
        this.navigated = true;
        // The main menu needs both permissions and a selection; without either the permissions
        // screen opens. This activity finishes on every path, so back from the next screen leaves.
        if (BackupUtils.hasRequiredPermissions(this) && hasSelection()) {
            // Premium users go straight to MainMenu. Everyone else goes through showAppOpenAd, and
            // MainMenu is started with true from the callback handed to it.
            if (getPreferenceManager().isPremiumUser()) {
                startActivity(new Intent(this, MainMenu.class));
                finish();
                return;
            } else {
                showAppOpenAd(new Function0() {
                    @Override
                    public final Object invoke() {
                        MainMenu.launcher.start(SplashScreen.this, true);
                        return Unit.INSTANCE;
                    }
                });
                return;
            }
        }
        startActivity(new Intent(this, PermissionsActivity.class));
        finish();
    }

    public final void requestAds() {
        if (this.adsRequested) {
            return;
        }
        this.adsRequested = true;
        // The holder comes from the AdsManager instance. If it is null nothing is submitted, yet
        // adsRequested stays true, so later calls do not retry.
        this.configHolder = AdsManager.getInstance(this).getConsentHolder();
        DebugSettings.Builder debugBuilder = new DebugSettings.Builder(this);
        debugBuilder.debugGeography = 1;
        DebugSettings build = debugBuilder.build();
        // The request carries the debug settings built above and sets tagForUnderAge to false.
        ConsentRequest.Builder builder = new ConsentRequest.Builder();
        builder.debugSettings = build;
        builder.tagForUnderAge = false;
        ConsentRequest consentRequest = new ConsentRequest(builder);
        ConsentHolder consentHolder = this.configHolder;
        if (consentHolder != null) {
            // the consent update runs on the loader's executor
            ConsentLoader loader = consentHolder.loader;
            loader.executor.execute(new ConsentRunnable(loader, this, consentRequest, new TaskDispatcher(this, 2), new ObserverDispatcher(this, 2)));
        }
    }

    public final void showContinueButton() {
        // Only the consent-form path for non-premium users waits here. It shows the loading
        // indicator, wires the continue button and schedules a task on the main looper 4000 ms
        // later. Every other case navigates at once.
        if (BackupUtils.needsConsentForm(this) && !getPreferenceManager().isPremiumUser()) {
            getBinding().loading.setVisibility(View.VISIBLE);
            getBinding().btnContinue.setOnClickListener(new ActionClickListener(this, 2));
            new Handler(Looper.getMainLooper()).postDelayed(new RunnableDispatcher(this, 1), 4000L);
            return;
        }
        navigateNext();
    }

    @Override
    public final void onCreate(Bundle bundle) {
        SingletonHolder holder = AppPreferences.Companion;
        AppPreferences appPreferences = (AppPreferences) holder.getInstance(this);
        preferenceManager = appPreferences;
        // The mode is set before super.onCreate so the activity is created in it instead of being
        // recreated. In AppCompatDelegate 2 is MODE_NIGHT_YES and 1 is MODE_NIGHT_NO, and a
        // missing NIGHT_MODE key counts as true, which gives dark mode.
        if (getPreferenceManager().prefs.getBoolean("NIGHT_MODE", true)) {
            AppCompatDelegate.setDefaultNightMode(2);
        } else {
            AppCompatDelegate.setDefaultNightMode(1);
        }
        super.onCreate(bundle);
        View inflate = getLayoutInflater().inflate(R.layout.activity_splash, null, false);
        // Each lookup first stores its ID in i, so the exception below names the first view that
        // is missing. For example, with no imageView in the layout, i ends as R.id.imageView. The
        // guideline, imageView and textView6 are only checked for presence and are not kept in the
        // binding.
        int i = R.id.btnContinue;
        MaterialButton materialButton = (MaterialButton) CoroutineUtils.findViewByIdRecursive(inflate, R.id.btnContinue);
        if (materialButton != null) {
            i = R.id.groupContinue;
            Group group = (Group) CoroutineUtils.findViewByIdRecursive(inflate, R.id.groupContinue);
            if (group != null) {
                i = R.id.guideline;
                if ((Guideline) CoroutineUtils.findViewByIdRecursive(inflate, R.id.guideline) != null) {
                    i = R.id.imageView;
                    if ((ImageView) CoroutineUtils.findViewByIdRecursive(inflate, R.id.imageView) != null) {
                        i = R.id.loading;
                        CircularProgressBar circularProgressBar = (CircularProgressBar) CoroutineUtils.findViewByIdRecursive(inflate, R.id.loading);
                        if (circularProgressBar != null) {
                            i = R.id.textView6;
                            if ((TextView) CoroutineUtils.findViewByIdRecursive(inflate, R.id.textView6) != null) {
                                i = R.id.tvPrivacy;
                                TextView textView = (TextView) CoroutineUtils.findViewByIdRecursive(inflate, R.id.tvPrivacy);
                                if (textView != null) {
                                    i = R.id.tvTerms;
                                    TextView textView2 = (TextView) CoroutineUtils.findViewByIdRecursive(inflate, R.id.tvTerms);
                                    if (textView2 != null) {
                                        this.binding = new SplashBinding((ConstraintLayout) inflate, materialButton, group, circularProgressBar, textView, textView2);
                                        setContentView(getBinding().root);
                                        // Without a required consent form, or for premium users,
                                        // ads are requested directly. Otherwise a BillingManager
                                        // is set up with the product IDs and with auto-show and
                                        // auto-close, and it gets SplashBillingListener after
                                        // start().
                                        if (!BackupUtils.needsConsentForm(this) || getPreferenceManager().isPremiumUser()) {
                                            requestAds();
                                        } else {
                                            BillingManager billingManager = new BillingManager(this);
                                            billingManager.consentConfig = AdSettings.productIds;
                                            billingManager.autoShow = true;
                                            billingManager.autoClose = true;
                                            billingManager.start();
                                            // Kept so onDestroy can release it.
                                            this.consentForm = billingManager;
                                            billingManager.listener = new SplashBillingListener(this);
                                        }
                                        BackupUtils.markSplashShown(this);
                                        // 8 is the underline paint flag
                                        getBinding().tvPrivacy.setPaintFlags(getBinding().tvPrivacy.getPaintFlags() | 8);
                                        getBinding().tvTerms.setPaintFlags(getBinding().tvTerms.getPaintFlags() | 8);
                                        getBinding().tvPrivacy.setOnClickListener(new CategoryClickListener(this, 2));
                                        getBinding().tvTerms.setOnClickListener(new BackupClickListener(this, 2));
                                        AppPreferences appPreferences2 = (AppPreferences) holder.getInstance(this);
                                        // The counter is read, incremented and written back, so a
                                        // first launch with no stored value stores 1. commit
                                        // writes synchronously on the main thread, and its boolean
                                        // result is ignored.
                                        int count = appPreferences2.prefs.getInt("SESSION_COUNTER", 0) + 1;
                                        SharedPreferences.Editor edit = appPreferences2.prefs.edit();
                                        edit.putInt("SESSION_COUNTER", count);
                                        edit.commit();
                                        return;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when one of the lookups above returned null. getResourceName turns the ID
        // left in i into a readable resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // The form is released only when onCreate created one.
        BillingManager billingManager = this.consentForm;
        if (billingManager != null) {
            billingManager.release();
        }
    }

    @Override
    public final void initViews() {
    }
}
