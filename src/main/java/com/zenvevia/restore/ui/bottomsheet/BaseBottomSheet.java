/*
 * Provides the common base for the app's bottom sheets. It builds a BottomSheetDialog with no dim
 * behind it, lets an outside touch close it, and passes its show event to BottomSheetShowListener.
 * It also keeps the host activity in hostListener from attach to detach. Subclasses supply their
 * own layouts and can reach the host through hostListener.
 */
package com.zenvevia.restore.ui.bottomsheet;

import android.os.Bundle;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.Window;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import backup.restore.contacts.sms.R;

import kotlin.jvm.internal.Intrinsics;

import app.backupui.BackupBaseActivity;

import app.ui.dialog.BottomSheetShowListener;

public class BaseBottomSheet extends BottomSheetDialogFragment {
    public final boolean skipCollapsed;
    public final boolean dismissOnBack;
    public BackupBaseActivity hostListener;

    public BaseBottomSheet() {
        this(false, false);
    }

    public BaseBottomSheet(boolean skipCollapsed, boolean dismissOnBack) {
        this.skipCollapsed = skipCollapsed;
        this.dismissOnBack = dismissOnBack;
    }

    public static final int DEFAULT_VALUE = 0;


    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        // A theme id of 0 makes the Material library take the sheet theme from the context, so the
        // dialog follows the activity's bottomSheetDialogTheme.
        BottomSheetDialog dialog = new BottomSheetDialog(requireContext(), 0);
        Window window = dialog.getWindow();
        // getWindow() can return null. A dim amount of 0 leaves the screen behind the sheet at
        // full brightness.
        if (window != null) {
            window.setDimAmount(0.0f);
        }
        // This is only the default. A subclass can override it once its view exists, as
        // BottomSheetAlert does.
        dialog.setCanceledOnTouchOutside(true);
        dialog.setOnShowListener(new BottomSheetShowListener(this));
        return dialog;
    }

    @Override
    public void onAttach(Activity activity) {
        BackupBaseActivity backupBaseActivity;
        super.onAttach(activity);
        // hostListener is null whenever the host is not a BackupBaseActivity, so any user of it
        // has to null-check.
        if (activity instanceof BackupBaseActivity) {
            backupBaseActivity = (BackupBaseActivity) activity;
        } else {
            backupBaseActivity = null;
        }
        this.hostListener = backupBaseActivity;
    }

    @Override
    public void onAttach(Context context) {
        BackupBaseActivity backupBaseActivity;
        // Throws at once if the framework passes a null context, before the superclass runs.
        Intrinsics.checkNotNullParameter(context, "context");
        super.onAttach(context);
        if (context instanceof BackupBaseActivity) {
            backupBaseActivity = (BackupBaseActivity) context;
        } else {
            backupBaseActivity = null;
        }
        this.hostListener = backupBaseActivity;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Cleared so the detached fragment no longer refers to the activity, and later callbacks
        // see null instead of a stale host.
        this.hostListener = null;
    }
}
