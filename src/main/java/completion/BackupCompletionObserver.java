/*
 * Reacts to each ProgressUpdate of the SMS read. WORKING updates fill in the dialog held in
 * progressRef; any other type closes that dialog and empties the reference. Only SUCCESS goes
 * further: it stores the action type on SmsActivity and the activity's backupHolder in App, then
 * starts ConversationSelectorActivity, whose result comes back to SmsActivity under request code
 * 335.
 */
package completion;

import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import app.dialogs.ProgressDialogHolder;

import backup.restore.contacts.sms.R;

import com.mikhaellopez.circularprogressbar.CircularProgressBar;
import com.zenvevia.restore.App;
import com.zenvevia.restore.model.BackupActionType;
import com.zenvevia.restore.model.ProgressType;
import com.zenvevia.restore.model.ProgressUpdate;
import com.zenvevia.restore.ui.sms.ConversationSelectorActivity;
import com.zenvevia.restore.ui.sms.SmsActivity;

import kotlin.jvm.internal.Ref;

/**
 * Progress of reading the phone's messages before a conversation backup (kind 1, SmsActivity).
 * WORKING moves the progress dialog; SUCCESS closes it, keeps the chosen target and opens the
 * conversation picker (request 335) on the messages read; ERROR only closes it.
 */
public final class BackupCompletionObserver implements Observer {
    public final BackupActionType actionType;
    public final Object activity;
    public final int kind;
    /**
     * Shared with the code that opened the progress dialog. A null element means no dialog is
     * showing, and each view access below allows for that.
     */
    public final Ref.ObjectRef progressRef;

    public BackupCompletionObserver(Ref.ObjectRef progressRef, Object activity, BackupActionType actionType, int kind) {
        this.progressRef = progressRef;
        this.activity = activity;
        this.actionType = actionType;
        this.kind = kind;
    }

    @Override
    public final void onChanged(Object obj) {
        // The activity cast happens for every kind, before the update is checked.
        SmsActivity activity = (SmsActivity) this.activity;
        ProgressUpdate update = (ProgressUpdate) obj;
        ProgressDialogHolder holder = (ProgressDialogHolder) this.progressRef.element;
        if (update == null) {
            return;
        }
        if (update.getProgressType() == ProgressType.WORKING) {
            // Current progress over total, scaled to a whole percent that feeds both the bar and
            // the label.
            int percent = (int) (update.getCurrentProgress() / update.getTotal() * 100);
            CircularProgressBar progressBar = holder != null ? holder.progressBar : null;
            if (progressBar != null) {
                progressBar.setProgress(percent);
            }
            TextView percentText = holder != null ? holder.percentText : null;
            if (percentText != null) {
                // For example, 42 percent shows as "(42%)".
                percentText.setText("(" + percent + "%)");
            }
            TextView messageText = holder != null ? holder.messageText : null;
            if (messageText != null) {
                messageText.setText(activity.getString(R.string.parsing_sms_, update.getCurrentProgress(), update.getTotal()));
            }
            return;
        }
        // Every type other than WORKING, ERROR included, reaches this point and ends the dialog.
        Dialog dialog = holder != null ? holder.dialog : null;
        if (dialog != null) {
            dialog.dismiss();
        }
        // Clearing the shared reference keeps a later update from touching the dismissed dialog.
        this.progressRef.element = null;
        if (update.getProgressType() == ProgressType.SUCCESS) {
            // This is set before the picker opens, so the result handler for request 335 finds the
            // target already in place.
            activity.setActionType(this.actionType);
            // The picker reads the messages from App, not from the Intent.
            App.smsBackupHolder = activity.backupHolder;
            activity.startActivityForResult(new Intent(activity, ConversationSelectorActivity.class), 335);
        }
    }
}
