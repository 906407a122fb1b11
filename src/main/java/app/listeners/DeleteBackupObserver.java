/*
 * Reacts to the Boolean outcome of a backup file delete on a RestoreActivity. It closes the
 * activity's progress dialog, passes the outcome on to the result LiveData, and shows a success or
 * failure message through BackupUtils. The constructor only stores its three arguments, and all
 * the work happens in onChanged, which LiveData calls each time the observed value changes.
 */
package app.listeners;

import androidx.lifecycle.Observer;

import app.core.BackupUtils;
import androidx.appcompat.app.AlertDialog;

import backup.restore.contacts.sms.R;

import com.zenvevia.restore.ui.RestoreActivity;
import androidx.lifecycle.MutableLiveData;

public final class DeleteBackupObserver implements Observer
{
    public final int kind;
    public final RestoreActivity activity;
    public final MutableLiveData result;
    
    public DeleteBackupObserver(final RestoreActivity c, final MutableLiveData c2, final int kind) {
        this.kind = kind;
        this.activity = c;
        this.result = c2;
    }
    
    @Override
    public final void onChanged(final Object o) {
        // Every value of kind runs the same steps, so kind does not change the behavior here.
        switch (this.kind) {
            case 0: {
                final Boolean b = (Boolean) o;
                final AlertDialog progressDialog = this.activity.progressDialog;
                // The dialog may never have been created, so a null one is skipped.
                if (progressDialog != null) {
                    progressDialog.dismiss();
                }
                // postValue queues the value for the main thread, so observers of result receive
                // it only after this handler has returned and the message has been requested.
                this.result.postValue(b);
                // A null value fails this test and is reported as a failed delete, with an empty
                // title.
                if (Boolean.TRUE.equals(b)) {
                    final String string = this.activity.getString(R.string.success);
                    final String string2 = this.activity.getString(R.string.deleted_backup_file);
                    BackupUtils.showMessage(this.activity, string, string2);
                }
                else {
                    final String string3 = this.activity.getString(R.string.deleting_backup_failed);
                    BackupUtils.showMessage(this.activity, "", string3);
                }
                return;
            }
            default: {
                final Boolean b2 = (Boolean) o;
                final AlertDialog progressDialog2 = this.activity.progressDialog;
                if (progressDialog2 != null) {
                    progressDialog2.dismiss();
                }
                this.result.postValue(b2);
                if (Boolean.TRUE.equals(b2)) {
                    final String string4 = this.activity.getString(R.string.success);
                    final String string5 = this.activity.getString(R.string.deleted_backup_file);
                    BackupUtils.showMessage(this.activity, string4, string5);
                }
                else {
                    final String string6 = this.activity.getString(R.string.deleting_backup_failed);
                    BackupUtils.showMessage(this.activity, "", string6);
                }
                return;
            }
        }
    }
}
