/*
 * Observer that finishes a download. It dismisses the activity's progress dialog and shows either
 * a success message naming the file or a failure alert. It then forwards the received value into
 * the result LiveData given at construction.
 */
package app.calendar.callbacks;

import kotlin.jvm.internal.Intrinsics;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

public final class DownloadResultObserver implements Observer {
    public final com.zenvevia.restore.ui.calendar.CalendarActivity activity;
    public final com.zenvevia.restore.model.FileInfo fileInfo;
    /**
     * Receives every value this observer sees, including false or null.
     */
    public final MutableLiveData result;

    @Override
    public final void onChanged(Object o) {
        com.zenvevia.restore.ui.calendar.CalendarActivity host = activity;
        com.zenvevia.restore.model.FileInfo fileInfo = this.fileInfo;
        java.lang.Boolean it = (java.lang.Boolean) o;
        // A null dialog is skipped, so this observer also works when no progress dialog was shown.
        if (activity.progressDialog != null) {
            host.progressDialog.dismiss();
        }
        // areEqual against TRUE treats both false and null as a failure.
        if (Intrinsics.areEqual(it, java.lang.Boolean.TRUE)) {
            java.lang.String success = host.getString(backup.restore.contacts.sms.R.string.success);
            java.lang.String string = host.getString(backup.restore.contacts.sms.R.string.downloaded_file_);
            java.lang.Object[] objArr = new java.lang.Object[]{fileInfo.getFileName()};
            // downloaded_file_ is formatted with the file name as its only argument.
            java.lang.String format = java.lang.String.format(string, java.util.Arrays.copyOf(objArr, objArr.length));
            String msg = format;
            app.core.BackupUtils.showMessage(host, success, msg);
        } else {
            java.lang.String alert = host.getString(backup.restore.contacts.sms.R.string.alert);
            java.lang.String failed = host.getString(backup.restore.contacts.sms.R.string.download_failed);
            app.core.BackupUtils.showMessage(host, alert, failed);
        }
        // Posted after the message is shown; postValue delivers the same Boolean to observers on
        // the main thread.
        this.result.postValue(it);
    }

    public DownloadResultObserver(com.zenvevia.restore.ui.calendar.CalendarActivity activity, com.zenvevia.restore.model.FileInfo fileInfo, MutableLiveData result) {
        super();
        this.activity = activity;
        this.fileInfo = fileInfo;
        this.result = result;
    }
}
