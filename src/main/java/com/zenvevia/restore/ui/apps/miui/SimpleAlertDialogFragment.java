package com.zenvevia.restore.ui.apps.miui;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.appcompat.app.AlertController;
import androidx.fragment.app.DialogFragment;

/**
 * Dialog built from the "title" and "message" arguments with a single OK button. A parent fragment
 * or host activity that implements DismissCallback is told when it closes.
 */
public class SimpleAlertDialogFragment extends DialogFragment {
    public CharSequence message;
    public CharSequence title;

    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        androidx.appcompat.app.d_2.a_2 builder = new androidx.appcompat.app.d_2.a_2(requireContext());
        CharSequence dialogTitle = title;
        // Title, message and an OK button without a listener, so it only dismisses.
        AlertController.b_2 params = builder.a;
        params.d = dialogTitle;
        params.f = message;
        params.g = params.a.getText(backup.restore.contacts.sms.R.string.ok);
        // With no listener, OK only closes the dialog, and onDismiss is then the one place that
        // reports back.
        builder.a.h = null;
        return builder.a();
    }


    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        Bundle arguments = this.x;
        if (arguments == null) {
            return;
        }
        // The literal defaults apply only when a key is missing. Without any arguments, both
        // fields stay null.
        this.title = arguments.getCharSequence("title", "title");
        this.message = arguments.getCharSequence("message", "message");
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        super.onDismiss(dialogInterface);
        // Notify the parent fragment, or the host activity when there is none.
        Object callbackTarget = this.N;
        // The parent fragment takes precedence. The host is only asked when there is no parent.
        if (callbackTarget == null) {
            callbackTarget = requireActivity();
        }
        // The callback needs both a target that implements DismissCallback and a non-null Q;
        // otherwise dismissal goes unreported.
        if ((callbackTarget instanceof DismissCallback) && this.Q != null) {
            ((DismissCallback) callbackTarget).onDismissed();
        }
    }

    public interface DismissCallback {
        void onDismissed();
    }
}
