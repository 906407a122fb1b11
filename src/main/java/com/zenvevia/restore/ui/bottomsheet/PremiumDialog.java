/*
 * Shows the premium sheet, with two feature cards and their animations, an upgrade button and a
 * close icon. Like ContentLockedDialog, it keeps the host as a ContentLockedListener while
 * attached and clears it on detach. onViewCreated checks nine child views and builds the binding
 * from the root and six of them. It then attaches the click listeners, starts both animations, and
 * adjusts the sheet for premium users before logging an analytics event.
 */
package com.zenvevia.restore.ui.bottomsheet;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.button.MaterialButton;
import com.google.firebase.analytics.FirebaseAnalytics;

import backup.restore.contacts.sms.R;

import app.listeners.ActionClickListener;
import app.listeners.ViewClickHandler;

import kotlin.jvm.internal.Intrinsics;

import databinding.PremiumBinding;

import app.core.AppPreferences;

import app.core.BackupUtils;

import analytics.AnalyticsHolder;

import bundles.EventBundles;

public final class PremiumDialog extends BaseBottomSheet {

    public static final int DEFAULT_VALUE3 = 0;

    public PremiumDialog() {
        // Both base flags are false, the same as the other sheets.
        super(false, false);
    }

    public ContentLockedDialog.ContentLockedListener listener;
    public PremiumBinding binding;

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // The base class sets hostListener first. listener is null unless the activity implements
        // ContentLockedListener.
        listener = activity instanceof ContentLockedDialog.ContentLockedListener ? (ContentLockedDialog.ContentLockedListener) activity : null;
    }

    @Override
    public final void onAttach(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        super.onAttach(context);
        // The same null rule applies when a plain Context is attached.
        listener = context instanceof ContentLockedDialog.ContentLockedListener ? (ContentLockedDialog.ContentLockedListener) context : null;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        LayoutInflater inflater2 = inflater.cloneInContext(new ContextThemeWrapper(getActivity(), R.style.AppTheme));
        return inflater2.inflate(R.layout.bottom_sheet_premium, container, false);
    }

    @Override
    public final void onDetach() {
        super.onDetach();
        // Cleared after super.onDetach(), alongside hostListener.
        this.listener = null;
    }


    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");

        // missingId is advanced before each lookup, so the exception names the first missing view.
        int missingId = R.id.animation_alert;
        LottieAnimationView animationAlert = (LottieAnimationView)ViewBindings.findChildViewById(view, R.id.animation_alert);;
        if (animationAlert != null) {
            missingId = R.id.animation_auto_backup;
            LottieAnimationView animationAutoBackup = (LottieAnimationView)ViewBindings.findChildViewById(view, R.id.animation_auto_backup);;
            if (animationAutoBackup != null) {
                missingId = R.id.animation_remove_ads;
                LottieAnimationView animationRemoveAds = (LottieAnimationView)ViewBindings.findChildViewById(view, R.id.animation_remove_ads);;
                if (animationRemoveAds != null) {
                    missingId = R.id.btnUpgrade;
                    MaterialButton btnUpgrade = (MaterialButton)ViewBindings.findChildViewById(view, R.id.btnUpgrade);;
                    if (btnUpgrade != null) {
                        missingId = R.id.cardAutoBackup;
                        CardView cardAutoBackup = (CardView)ViewBindings.findChildViewById(view, R.id.cardAutoBackup);;
                        if (cardAutoBackup != null) {
                            missingId = R.id.cardRemoveAd;
                            CardView cardRemoveAd = (CardView)ViewBindings.findChildViewById(view, R.id.cardRemoveAd);;
                            if (cardRemoveAd != null) {
                                missingId = R.id.imgClose;
                                ImageView imgClose = (ImageView)ViewBindings.findChildViewById(view, R.id.imgClose);;
                                if (imgClose != null) {
                                    missingId = R.id.layout_header;
                                    ConstraintLayout layoutHeader = (ConstraintLayout)ViewBindings.findChildViewById(view, R.id.layout_header);;
                                    if (layoutHeader != null) {
                                        missingId = R.id.tvTitle;
                                        TextView tvTitle = (TextView)ViewBindings.findChildViewById(view, R.id.tvTitle);;
                                        if (tvTitle != null) {
                                            // animation_alert, the two cards and the root cast are
                                            // only checked here; the binding gets the root plus
                                            // six views.
                                            binding = new PremiumBinding((ConstraintLayout)view,
                                                    animationAutoBackup, animationRemoveAds,
                                                    btnUpgrade, imgClose, layoutHeader, tvTitle);


                                            ((MaterialButton) getBinding().btnUpgrade).setOnClickListener(new ViewClickHandler(this, 3));

                                            ((ImageView) getBinding().imgClose).setOnClickListener(new ActionClickListener(this, 5));

                                            // Both feature animations start only while the
                                            // fragment still has a context.
                                            if (getContext() != null) {
                                                BackupUtils.playAnimation((LottieAnimationView) getBinding().animationRemoveAds);
                                                BackupUtils.playAnimation((LottieAnimationView) getBinding().animationAutoBackup);
                                            }

                                            Context context = getContext();
                                            // The premium flag is read each time the view is
                                            // created. For a premium user the title changes to
                                            // R.string.premium_member and the upgrade button is
                                            // removed from the layout.
                                            if (context != null && AppPreferences.Companion.getInstance(context).isPremiumUser()) {
                                                ((TextView) getBinding().tvTitle).setText(context.getString(R.string.premium_member));
                                                ((MaterialButton) getBinding().btnUpgrade).setVisibility(View.GONE);
                                            }

                                            // The event is logged whether or not the user is
                                            // premium, once per view creation.
                                            Bundle params = EventBundles.of("PREMIUM_UPGRADE","PREMIUM_UPGRADE");
                                            FirebaseAnalytics analytics = AnalyticsHolder.firebaseAnalytics;
                                            // A null shared analytics instance skips logging
                                            // without error.
                                            if (analytics != null) {
                                                analytics.logEvent("PREMIUM_UPGRADE", params);
                                            }
                                            return;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when one of the nine lookups fails; it reports that view's resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(
                view.getResources().getResourceName(missingId)));
    }

    public final PremiumBinding getBinding() {
        PremiumBinding viewBinding = binding;
        if (viewBinding != null) {
            return viewBinding;
        }
        // Always throws. The throw null after it never runs and only satisfies the compiler.
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }
}
