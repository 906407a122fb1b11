/*
 * Handles the Boolean result of a file download for a RestoreActivity. It closes the progress
 * dialog, shows either a message naming the downloaded file or a download-failed alert, and then
 * passes the same Boolean on to the result LiveData. Both branches of kind do these steps in the
 * same order. fileInfo is read only on success, to supply the file name.
 */
package app.listeners;

import androidx.lifecycle.Observer;

import app.core.BackupUtils;
import androidx.appcompat.app.AlertDialog;

import backup.restore.contacts.sms.R;

import com.zenvevia.restore.model.FileInfo;
import com.zenvevia.restore.ui.RestoreActivity;

import java.util.Arrays;
import androidx.lifecycle.MutableLiveData;

public final class DownloadCompleteObserver implements Observer
{
    public final int kind;
    public final RestoreActivity activity;
    /**
     * Source of the name shown in the success message, so it must be non-null by the time a TRUE
     * result arrives.
     */
    public final FileInfo fileInfo;
    public final MutableLiveData result;
    
    public DownloadCompleteObserver(final RestoreActivity c, final FileInfo c2, final MutableLiveData c3, final int kind) {
        this.kind = kind;
        this.activity = c;
        this.fileInfo = c2;
        this.result = c3;
    }
    
    @Override
    public final void onChanged(final Object o) {
        switch (this.kind) {
            case 0: {
                final Boolean b = (Boolean) o;
                final AlertDialog progressDialog = this.activity.progressDialog;
                if (progressDialog != null) {
                    progressDialog.dismiss();
                }
                // TRUE means success, and both FALSE and null take the failure branch.
                if (Boolean.TRUE.equals(b)) {
                    final String string = this.activity.getString(R.string.success);
                    final String string2 = this.activity.getString(R.string.downloaded_file_);
                    // Wraps the file name in a one-element argument array and fills it into the
                    // format placeholder of the downloaded_file_ string.
                    final String format = String.format(string2, Arrays.copyOf(new Object[] { this.fileInfo.getFileName() }, 1));
                    BackupUtils.showMessage(this.activity, string, format);
                }
                else {
                    final String string3 = this.activity.getString(R.string.alert);
                    final String string4 = this.activity.getString(R.string.download_failed);
                    BackupUtils.showMessage(this.activity, string3, string4);
                }
                // Unlike the delete observer, the result is posted only after the message has been
                // requested, and it is posted on both success and failure.
                this.result.postValue(b);
                return;
            }
            // Any kind other than 0 lands here and repeats the case 0 steps.
            default: {
                final Boolean b2 = (Boolean) o;
                final AlertDialog progressDialog2 = this.activity.progressDialog;
                if (progressDialog2 != null) {
                    progressDialog2.dismiss();
                }
                if (Boolean.TRUE.equals(b2)) {
                    final String string5 = this.activity.getString(R.string.success);
                    final String string6 = this.activity.getString(R.string.downloaded_file_);
                    final String format2 = String.format(string6, Arrays.copyOf(new Object[] { this.fileInfo.getFileName() }, 1));
                    BackupUtils.showMessage(this.activity, string5, format2);
                }
                else {
                    final String string7 = this.activity.getString(R.string.alert);
                    final String string8 = this.activity.getString(R.string.download_failed);
                    BackupUtils.showMessage(this.activity, string7, string8);
                }
                this.result.postValue(b2);
                return;
            }
        }
    }
}
