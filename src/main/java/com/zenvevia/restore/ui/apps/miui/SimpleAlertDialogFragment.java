/*
 * Shows a plain alert built from title and message arguments. onCreate reads the arguments and
 * onCreateDialog builds the dialog from them. When the dialog closes, onDismiss tells the parent
 * fragment, or else the host activity, provided that target implements DismissCallback.
 */
package com.zenvevia.restore.ui.apps.miui;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;
import androidx.appcompat.app.AlertDialog;

public class SimpleAlertDialogFragment extends DialogFragment {
    public CharSequence message;
    public CharSequence title;

    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(requireContext());
        CharSequence dialogTitle = title;
        // Title, message and an OK button without a listener, so it only dismisses.
        builder.setTitle(dialogTitle);
        builder.setMessage(message);
        builder.setPositiveButton(backup.restore.contacts.sms.R.string.ok, null);
        return builder.create();
    }


    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        Bundle arguments = getArguments();
        // With no arguments at all, title and message stay null. With arguments, a missing key
        // falls back to the literal text "title" or "message".
        if (arguments == null) {
            return;
        }
        this.title = arguments.getCharSequence("title", "title");
        this.message = arguments.getCharSequence("message", "message");
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        super.onDismiss(dialogInterface);
        // Notify the parent fragment, or the host activity when there is none.
        Object callbackTarget = getParentFragment();
        if (callbackTarget == null) {
            callbackTarget = requireActivity();
        }
        // The notice goes out only when the dialog was shown with a tag; a dialog shown without
        // one closes without calling back.
        if ((callbackTarget instanceof DismissCallback) && getTag() != null) {
            ((DismissCallback) callbackTarget).onDismissed();
        }
    }

    public interface DismissCallback {
        void onDismissed();
    }
}
