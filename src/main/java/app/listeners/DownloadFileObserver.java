/*
 * Does the same download-result handling as the kind-based observer, but with no kind switch and
 * with its three collaborators held as plain Objects. onChanged casts them back to
 * RestoreActivity, FileInfo and MutableLiveData. It then dismisses the progress dialog, shows a
 * success or failure message, and posts the Boolean to the result.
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

public final class DownloadFileObserver implements Observer
{
    public final Object activity;
    public final Object fileInfo;
    public final Object result;
    
    public DownloadFileObserver(final Object o, final Object o2, final Object o3) {
        this.activity = o;
        this.fileInfo = o2;
        this.result = o3;
    }
    
    @Override
    public final void onChanged(final Object o) {
        // A wrongly typed constructor argument is not caught at construction; it shows up as a
        // ClassCastException on the first change.
        final RestoreActivity restoreActivity = (RestoreActivity) this.activity;
        final FileInfo info = (FileInfo) this.fileInfo;
        final MutableLiveData resultData = (MutableLiveData) this.result;
        final Boolean b = (Boolean) o;
        final AlertDialog progressDialog = restoreActivity.progressDialog;
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
        // A null Boolean counts as a failure.
        if (Boolean.TRUE.equals(b)) {
            final String string = restoreActivity.getString(R.string.success);
            final String string2 = restoreActivity.getString(R.string.downloaded_file_);
            // The file name fills the format placeholder of the downloaded_file_ string.
            final String format = String.format(string2, Arrays.copyOf(new Object[] { info.getFileName() }, 1));
            BackupUtils.showMessage(restoreActivity, string, format);
        }
        else {
            final String string3 = restoreActivity.getString(R.string.alert);
            final String string4 = restoreActivity.getString(R.string.download_failed);
            BackupUtils.showMessage(restoreActivity, string3, string4);
        }
        resultData.postValue(b);
    }
}
