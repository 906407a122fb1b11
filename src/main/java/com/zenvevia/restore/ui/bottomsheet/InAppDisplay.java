/*
 * Inflates the dialog_in_app layout under AppTheme as a bottom sheet with the base class's default
 * settings. Once the view exists, it checks that six child views are present and stores them with
 * the root in binding. It sets no text and no click listeners itself.
 */
package com.zenvevia.restore.ui.bottomsheet;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.view.ContextThemeWrapper;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import backup.restore.contacts.sms.R;

import kotlin.jvm.internal.Intrinsics;

import databinding.InAppDisplayBinding;

/**
 * With no constructor declared, the implicit one calls BaseBottomSheet(), so both base flags are
 * false.
 */
public final class InAppDisplay extends BaseBottomSheet {
    /**
     * Stays null until onViewCreated succeeds. There is no getter that checks it, so readers must
     * handle null themselves.
     */
    public InAppDisplayBinding binding;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        LayoutInflater inflater2 = inflater.cloneInContext(new ContextThemeWrapper(getActivity(), R.style.AppTheme));
        return inflater2.inflate(R.layout.dialog_in_app, container, false);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");

        // missingId holds the id under lookup, so a failed lookup reports exactly which child is
        // missing.
        int missingId = R.id.btnBuy;
        AppCompatButton btnBuy = (AppCompatButton)ViewBindings.findChildViewById(view, R.id.btnBuy);;
        if (btnBuy != null) {
            missingId = R.id.imgClose;
            ImageView imgClose = (ImageView)ViewBindings.findChildViewById(view, R.id.imgClose);;
            if (imgClose != null) {
                missingId = R.id.imgIcon;
                ImageView imgIcon = (ImageView)ViewBindings.findChildViewById(view, R.id.imgIcon);;
                if (imgIcon != null) {
                    missingId = R.id.tvDescription;
                    TextView tvDescription = (TextView)ViewBindings.findChildViewById(view, R.id.tvDescription);;
                    if (tvDescription != null) {
                        missingId = R.id.tvTitle;
                        TextView tvTitle = (TextView)ViewBindings.findChildViewById(view, R.id.tvTitle);;
                        if (tvTitle != null) {
                            missingId = R.id.tvViewAll;
                            TextView tvViewAll = (TextView)ViewBindings.findChildViewById(view, R.id.tvViewAll);;
                            if (tvViewAll != null) {
                                // The root is cast to ConstraintLayout, so a different root type
                                // throws a ClassCastException here.
                                binding = new InAppDisplayBinding((ConstraintLayout) view, btnBuy,
                                        imgClose, imgIcon, tvDescription, tvTitle, tvViewAll);

                                return;
                            }
                        }
                    }
                }
            }
        }
        // Thrown when any of the six lookups returns null, naming that view's resource.
        throw new NullPointerException("Missing required view with ID: ".concat(
                view.getResources().getResourceName(missingId)));
    }
}
