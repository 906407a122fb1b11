/*
 * Drives a restore progress dialog from a stream of ProgressUpdate values and reports the final
 * outcome. A WORKING update refreshes the circular bar, the percent label and a count message held
 * in the ProgressDialogHolder. Any other type closes the dialog: SUCCESS then shows a message with
 * a reload action and posts TRUE to result, and every remaining type shows a failure alert. Kind 0
 * treats the activity as a RestoreActivity and any other kind treats it as a ContactsActivity, and
 * the two branches differ only in which reload action they attach.
 */
package app.listeners;

import android.app.Dialog;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import app.backupui.BackupBaseActivity;
import app.contacts.ContactsReloadRunnable;
import app.core.BackupUtils;
import app.dialogs.ProgressDialogHolder;

import backup.restore.contacts.sms.R;

import com.zenvevia.restore.model.FileInfo;
import com.zenvevia.restore.model.ProgressType;
import com.zenvevia.restore.model.ProgressUpdate;
import com.zenvevia.restore.ui.RestoreActivity;
import com.zenvevia.restore.ui.contacts.ContactsActivity;
import com.mikhaellopez.circularprogressbar.CircularProgressBar;

import java.util.Arrays;
import androidx.lifecycle.MutableLiveData;

public final class RestoreProgressObserver implements Observer
{
    /**
     * 0 selects the RestoreActivity branch and any other value selects the ContactsActivity
     * branch, so activity must match or the cast throws.
     */
    public final int kind;
    public final BackupBaseActivity activity;
    public final MutableLiveData result;
    /**
     * Holds the dialog and its views; each view is null-checked on its own, so a holder with only
     * some views set still updates those.
     */
    public final ProgressDialogHolder progressHolder;
    /**
     * Read only after a SUCCESS update, for the file name in the message.
     */
    public final FileInfo fileInfo;
    
    public RestoreProgressObserver(final ProgressDialogHolder c, final BackupBaseActivity c2, final FileInfo c3, final MutableLiveData c4, final int kind) {
        this.kind = kind;
        this.progressHolder = c;
        this.activity = c2;
        this.fileInfo = c3;
        this.result = c4;
    }
    
    @Override
    public final void onChanged(final Object o) {
        switch (this.kind) {
            case 0: {
                final RestoreActivity restoreActivity = (RestoreActivity) this.activity;
                final ProgressUpdate progressUpdate = (ProgressUpdate) o;
                // Null updates are ignored entirely.
                if (progressUpdate != null) {
                    if (progressUpdate.getProgressType() == ProgressType.WORKING) {
                        // Scales the current/total ratio to a percentage and truncates it toward
                        // zero, so a ratio of 0.256 becomes 25.6 and then 25.
                        final int n = (int)(progressUpdate.getCurrentProgress() / progressUpdate.getTotal() * 100.0);
                        final CircularProgressBar progressBar = this.progressHolder.progressBar;
                        if (progressBar != null) {
                            progressBar.setProgress((float)n);
                        }
                        final TextView mPercentContactRestore = this.progressHolder.percentText;
                        if (mPercentContactRestore != null) {
                            // Shown in parentheses, for example (25%).
                            mPercentContactRestore.setText("(" + n + "%)");
                        }
                        final TextView mRestoreContactMsg = this.progressHolder.messageText;
                        if (mRestoreContactMsg != null) {
                            final String string2 = restoreActivity.getString(R.string.restoring_contacts_);
                            // Both current and total go into the restoring_contacts_ format, in
                            // that order.
                            final String format = String.format(string2, Arrays.copyOf(new Object[] { progressUpdate.getCurrentProgress(), progressUpdate.getTotal() }, 2));
                            mRestoreContactMsg.setText((CharSequence)format);
                        }
                    }
                    else {
                        // Any type other than WORKING ends the progress display before the outcome
                        // is shown.
                        final Dialog dialog = this.progressHolder.dialog;
                        if (dialog != null) {
                            dialog.dismiss();
                        }
                        if (progressUpdate.getProgressType() == ProgressType.SUCCESS) {
                            final String string3 = restoreActivity.getString(R.string.success);
                            // getString with format arguments places the restored file's name into
                            // the restored_ string.
                            final String string4 = restoreActivity.getString(R.string.restored_, new Object[] { this.fileInfo.getFileName() });
                            // The success message carries a RestoreActivityTask bound to the
                            // activity.
                            BackupUtils.showMessageWithAction(restoreActivity, string3, string4, new RestoreActivityTask(restoreActivity));
                            // Only a success posts to result; a failure leaves its value
                            // unchanged.
                            this.result.postValue(Boolean.TRUE);
                        }
                        else {
                            final String string5 = restoreActivity.getString(R.string.alert);
                            final String string6 = restoreActivity.getString(R.string.restore_failed);
                            BackupUtils.showMessage(restoreActivity, string5, string6);
                        }
                    }
                }
                return;
            }
            default: {
                final ContactsActivity contactsActivity = (ContactsActivity) this.activity;
                final ProgressUpdate progressUpdate2 = (ProgressUpdate) o;
                if (progressUpdate2 != null) {
                    if (progressUpdate2.getProgressType() == ProgressType.WORKING) {
                        // Same truncating percentage as in case 0.
                        final int n2 = (int)(progressUpdate2.getCurrentProgress() / progressUpdate2.getTotal() * 100.0);
                        final CircularProgressBar progressBar2 = this.progressHolder.progressBar;
                        if (progressBar2 != null) {
                            progressBar2.setProgress((float)n2);
                        }
                        final TextView mPercentContactRestore2 = this.progressHolder.percentText;
                        if (mPercentContactRestore2 != null) {
                            mPercentContactRestore2.setText("(" + n2 + "%)");
                        }
                        final TextView mRestoreContactMsg2 = this.progressHolder.messageText;
                        if (mRestoreContactMsg2 != null) {
                            final String string7 = contactsActivity.getString(R.string.restoring_contacts_);
                            final String format3 = String.format(string7, Arrays.copyOf(new Object[] { progressUpdate2.getCurrentProgress(), progressUpdate2.getTotal() }, 2));
                            mRestoreContactMsg2.setText((CharSequence)format3);
                        }
                    }
                    else {
                        final Dialog dialog2 = this.progressHolder.dialog;
                        if (dialog2 != null) {
                            dialog2.dismiss();
                        }
                        if (progressUpdate2.getProgressType() == ProgressType.SUCCESS) {
                            final String string8 = contactsActivity.getString(R.string.success);
                            final String string9 = contactsActivity.getString(R.string.restored_, new Object[] { this.fileInfo.getFileName() });
                            // Here the success message carries a ContactsReloadRunnable instead of
                            // the RestoreActivityTask used in case 0.
                            BackupUtils.showMessageWithAction(contactsActivity, string8, string9, new ContactsReloadRunnable(contactsActivity));
                            // As in case 0, TRUE is posted only on success.
                            this.result.postValue(Boolean.TRUE);
                        }
                        else {
                            final String string10 = contactsActivity.getString(R.string.alert);
                            final String string11 = contactsActivity.getString(R.string.restore_failed);
                            BackupUtils.showMessage(contactsActivity, string10, string11);
                        }
                    }
                }
                return;
            }
        }
    }
}
