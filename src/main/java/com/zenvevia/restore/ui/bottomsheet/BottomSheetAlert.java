/*
 * Shows an alert sheet with a title, a description, an optional close button and a confirm button
 * whose label comes from a string resource. The bit-mask constructor settles the defaults and the
 * touch-outside behaviour before anything is shown. onViewCreated applies that behaviour to the
 * dialog, finds every required child view, builds the binding, fills in the texts and attaches the
 * click listeners. onDismiss then runs the optional dismiss callback. getBinding works only once
 * onViewCreated has finished.
 */
package com.zenvevia.restore.ui.bottomsheet;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.button.MaterialButton;

import backup.restore.contacts.sms.R;

import app.listeners.ActionClickListener;
import app.listeners.ViewActionListener;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import databinding.BottomSheetAlertBinding;

public final class BottomSheetAlert extends BaseBottomSheet {
    public static final int DEFAULT_THEME = 0;


    public final String title;
    public final String description;
    public final boolean showCloseButton;
    public final Function0<Unit> onConfirm;
    public final int buttonTextRes;
    public final boolean cancelOnTouchOutside;
    public final Function0<Unit> onCancel;
    public final Function0<Unit> onDismissCallback;
    public BottomSheetAlertBinding binding;

    public BottomSheetAlert() {
        // Mask 254 is 2+4+8+16+32+64+128, which is every bit except 1. The title therefore stays
        // the "" passed here, the description becomes "", the button label becomes R.string.okay,
        // and an outside touch does cancel the sheet.
        this("", null, false, null, 0, null, null, 254);
    }

    /** Every argument given: an outside touch does not cancel (mask bit 32 unset). */
    public BottomSheetAlert(String title, String description, boolean showCloseButton, Function0 onConfirm,
                            int buttonTextRes, Function0 onCancel, Function0 onDismissCallback) {
        this(title, description, showCloseButton, onConfirm, buttonTextRes, onCancel, onDismissCallback, 0);
    }

    // Each set bit of defaultsMask replaces the matching argument with its default value.
    public BottomSheetAlert(String title, String description, boolean showCloseButton,
                         Function0 onConfirm, int buttonTextRes, Function0 onCancel,
                         Function0 onDismissCallback, int defaultsMask) {
        // Both base flags are always false for alerts, whatever arguments are given.
        super(false, false);
        title = (defaultsMask & 1) != 0 ? "" : title;
        description = (defaultsMask & 2) != 0 ? "" : description;
        // Runs after the default step. A null description with bit 2 clear throws here, while a
        // null title is not checked.
        Intrinsics.checkNotNullParameter(description, "description");
        showCloseButton = (defaultsMask & 4) != 0 ? false : showCloseButton;
        onConfirm = (defaultsMask & 8) != 0 ? null : onConfirm;
        // With bit 16 clear, buttonTextRes must be a real string id, because onViewCreated passes
        // it to getString, which throws for an unknown id.
        buttonTextRes = (defaultsMask & 16) != 0 ? R.string.okay : buttonTextRes;
        // No argument feeds this flag; only bit 32 sets it. For example, mask 254 gives true and
        // mask 0 gives false.
        boolean cancelOnTouchOutside = (defaultsMask & 32) != 0;
        onCancel = (defaultsMask & 64) != 0 ? null : onCancel;
        onDismissCallback = (defaultsMask & 128) != 0 ? null : onDismissCallback;
        this.title = title;
        this.description = description;
        this.showCloseButton = showCloseButton;
        this.onConfirm = onConfirm;
        this.buttonTextRes = buttonTextRes;
        this.cancelOnTouchOutside = cancelOnTouchOutside;
        this.onCancel = onCancel;
        this.onDismissCallback = onDismissCallback;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // The inflater is re-themed with AppTheme, so the sheet's views take their styling from
        // that theme rather than from the dialog's context.
        LayoutInflater inflater2 = inflater.cloneInContext(new ContextThemeWrapper(getActivity(), R.style.AppTheme));
        return inflater2.inflate(R.layout.bottom_sheet_alert, container, false);
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");

        Dialog dialog = getDialog();
        if (dialog != null) {
            // Runs after onCreateDialog, so it replaces the base class's
            // setCanceledOnTouchOutside(true) with the value taken from the mask.
            dialog.setCanceledOnTouchOutside(cancelOnTouchOutside);
        }

        // missingId always holds the id currently being looked up. If a lookup returns null, the
        // exception at the end names that view. Each view is looked up only after the previous one
        // was found.
        int missingId = R.id.animation_alert;
        LottieAnimationView animationAlert = (LottieAnimationView)ViewBindings.findChildViewById(view, R.id.animation_alert);;
        if (animationAlert != null) {
            missingId = R.id.bottomActions;
            // bottomActions and layoutHeader only have to exist; the binding is built without
            // them.
            LinearLayoutCompat bottomActions = (LinearLayoutCompat)ViewBindings.findChildViewById(view, R.id.bottomActions);;
            if (bottomActions != null) {
                missingId = R.id.btnCancel;
                MaterialButton btnCancel = (MaterialButton)ViewBindings.findChildViewById(view, R.id.btnCancel);;
                if (btnCancel != null) {
                    missingId = R.id.btnOkay;
                    MaterialButton btnOkay = (MaterialButton)ViewBindings.findChildViewById(view, R.id.btnOkay);;
                    if (btnOkay != null) {
                        missingId = R.id.layout_header;
                        ConstraintLayout layoutHeader = (ConstraintLayout)ViewBindings.findChildViewById(view, R.id.layout_header);;
                        if (layoutHeader != null) {
                            missingId = R.id.tvDescription;
                            TextView tvDescription = (TextView)ViewBindings.findChildViewById(view, R.id.tvDescription);;
                            if (tvDescription != null) {
                                missingId = R.id.tvTitle;
                                TextView tvTitle = (TextView)ViewBindings.findChildViewById(view, R.id.tvTitle);;
                                if (tvTitle != null) {
                                    // The root view is cast to ConstraintLayout, so a layout with
                                    // another root type fails here with a ClassCastException.
                                    binding = new BottomSheetAlertBinding((ConstraintLayout) view,
                                            animationAlert, btnCancel, btnOkay,
                                            tvDescription, tvTitle);

                                    String str = this.title;

                                    getBinding().tvTitle.setText(str);
                                    getBinding().tvDescription.setText(this.description);
                                    // The close button is only ever shown here, never hidden. When
                                    // showCloseButton is false, the layout's own visibility
                                    // applies.
                                    if (this.showCloseButton) {
                                        getBinding().btnCancel.setVisibility(View.VISIBLE);
                                    }
                                    getBinding().btnOkay.setText(getString(this.buttonTextRes));
                                    // Both listeners get this fragment plus a fixed code; what a
                                    // click does is decided inside those listener classes.
                                    getBinding().btnOkay.setOnClickListener(new ActionClickListener(this, 4));
                                    getBinding().btnCancel.setOnClickListener(new ViewActionListener(this, 5));

                                    return;
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup failed. getResourceName turns the numeric id into its
        // resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(
                view.getResources().getResourceName(missingId)));
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        Intrinsics.checkNotNullParameter(dialog, "dialog");
        // The superclass dismissal runs first, and only then the callback.
        super.onDismiss(dialog);

        // Runs on every dismissal, whatever caused it, as long as a callback was given.
        Function0<Unit> callback = this.onDismissCallback;
        if (callback != null) {
            callback.invoke();
        }
    }

    public final BottomSheetAlertBinding getBinding() {
        BottomSheetAlertBinding viewBinding = binding;
        if (viewBinding != null) {
            return viewBinding;
        }
        // This call always throws. The throw null after it only satisfies the compiler. Because
        // binding is never set back to null, this happens only before onViewCreated.
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }
}
