/*
 * Shows a sheet for locked content with upgrade, watch-ad and close controls, and logs an
 * analytics event each time its view is created. While the fragment is attached, it keeps the host
 * in listener when the host implements ContentLockedListener; this sits next to hostListener from
 * the base class. onViewCreated checks seven child views, builds the binding from three of them,
 * attaches the click listeners and hides the watch-ad text.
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

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.button.MaterialButton;
import com.google.firebase.analytics.FirebaseAnalytics;

import backup.restore.contacts.sms.R;

import app.listeners.MenuClickListener;
import app.listeners.ViewClickListener;

import kotlin.jvm.internal.Intrinsics;

import databinding.ContentLockedBinding;

import analytics.AnalyticsHolder;

import dispatch.CategoryClickListener;

public final class ContentLockedDialog extends BaseBottomSheet {

    public static final int DEFAULT_VALUE2 = 0;

    public ContentLockedDialog() {
        // Both base flags are false, so this sheet behaves like the default BaseBottomSheet.
        super(false, false);
    }

    public ContentLockedListener listener;
    public ContentLockedBinding binding;

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // super.onAttach runs first, so hostListener is set before listener. listener is null when
        // the activity does not implement the interface.
        listener = activity instanceof ContentLockedListener ? (ContentLockedListener) activity : null;
    }

    @Override
    public final void onAttach(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        super.onAttach(context);
        // Same rule as the Activity overload: a context that is not a ContentLockedListener leaves
        // listener null.
        listener = context instanceof ContentLockedListener ? (ContentLockedListener) context : null;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // This sheet inflates under AppTheme_NoActionBar, while the other sheets use AppTheme.
        LayoutInflater inflater2 = inflater.cloneInContext(new ContextThemeWrapper(getActivity(), R.style.AppTheme_NoActionBar));
        return inflater2.inflate(R.layout.bottom_sheet_content_locked, container, false);
    }

    @Override
    public final void onDetach() {
        super.onDetach();
        // Dropped after super.onDetach(), together with hostListener.
        this.listener = null;
    }


    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");

        // missingId follows the view currently being looked up, so the exception below names the
        // first one that is absent.
        int missingId = R.id.animation_alert;
        LottieAnimationView animationAlert = (LottieAnimationView)ViewBindings.findChildViewById(view, R.id.animation_alert);;
        if (animationAlert != null) {
            missingId = R.id.btnUpgrade;
            MaterialButton btnUpgrade = (MaterialButton)ViewBindings.findChildViewById(view, R.id.btnUpgrade);;
            if (btnUpgrade != null) {
                missingId = R.id.imgClose;
                ImageView imgClose = (ImageView)ViewBindings.findChildViewById(view, R.id.imgClose);;
                if (imgClose != null) {
                    missingId = R.id.layout_header;
                    ConstraintLayout layoutHeader = (ConstraintLayout)ViewBindings.findChildViewById(view, R.id.layout_header);;
                    if (layoutHeader != null) {
                        missingId = R.id.tvDescription;
                        TextView tvDescription = (TextView)ViewBindings.findChildViewById(view, R.id.tvDescription);;
                        if (tvDescription != null) {
                            missingId = R.id.tvTitle;
                            TextView tvTitle = (TextView)ViewBindings.findChildViewById(view, R.id.tvTitle);;
                            if (tvTitle != null) {
                                missingId = R.id.tvWatchAd;
                                TextView tvWatchAd = (TextView)ViewBindings.findChildViewById(view, R.id.tvWatchAd);;
                                if (tvWatchAd != null) {
                                    // The cast requires the inflated root to be a
                                    // ConstraintLayout; the result is not passed to the binding.
                                    ConstraintLayout root = (ConstraintLayout) view;
                                    // Only the upgrade button, the close icon and the watch-ad
                                    // text go into the binding. The other found views are only
                                    // checked to exist.
                                    binding = new ContentLockedBinding(btnUpgrade, imgClose, tvWatchAd);

                                    getBinding().btnUpgrade.setOnClickListener(new ViewClickListener(this, 4));
                                    getBinding().tvWatchAd.setOnClickListener(new MenuClickListener(this, 2));
                                    // The watch-ad listener is attached first and the text is then
                                    // set to GONE. It stays hidden and unclickable unless
                                    // something makes it visible again.
                                    getBinding().tvWatchAd.setVisibility(View.GONE);

                                    getBinding().imgClose.setOnClickListener(new CategoryClickListener(this, 4));

                                    // The event name, the parameter key and the parameter value
                                    // are the same string.
                                    Bundle params = new Bundle();
                                    params.putString("CONTENT_LOCKED_AUTO_BACKUP", "CONTENT_LOCKED_AUTO_BACKUP");
                                    // When the shared analytics instance is null, the event is
                                    // skipped without error. Otherwise it is logged every time the
                                    // view is created.
                                    FirebaseAnalytics analytics = AnalyticsHolder.firebaseAnalytics;
                                    if (analytics != null) {
                                        analytics.logEvent("CONTENT_LOCKED_AUTO_BACKUP", params);
                                    }

                                    return;
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup failed. The message carries the resource name of missingId.
        throw new NullPointerException("Missing required view with ID: ".concat(
                view.getResources().getResourceName(missingId)));
    }

    public final ContentLockedBinding getBinding() {
        ContentLockedBinding viewBinding = binding;
        if (viewBinding != null) {
            return viewBinding;
        }
        // Always throws; this happens only before onViewCreated, because binding is never cleared.
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }


    /**
     * Implemented by a host activity. Both this sheet and PremiumDialog store the host through
     * this type while attached.
     */
    public interface ContentLockedListener {
        void onUpgradeClicked();
        void onWatchAdClicked();
    }
}
