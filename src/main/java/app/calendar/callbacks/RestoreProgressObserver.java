/*
 * Observer that drives a restore progress dialog from ProgressUpdate values. WORKING updates set
 * the circular bar, the percentage text and the count message. Any other type closes the dialog
 * and shows either a success message, whose action is ReloadCalendarOnSuccessAction, or a failure
 * alert. Only SUCCESS posts TRUE to result.
 */
package app.calendar.callbacks;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import app.dialogs.ProgressDialogHolder;

public final class RestoreProgressObserver implements Observer {
    public final com.zenvevia.restore.ui.calendar.CalendarActivity activity;
    /**
     * Holds the dialog and its views; each may be null and is skipped when it is.
     */
    public final ProgressDialogHolder horizontalProgress;
    public final com.zenvevia.restore.model.FileInfo fileInfo;
    public final MutableLiveData result;

    @Override
    public final void onChanged(Object o) {
        com.zenvevia.restore.ui.calendar.CalendarActivity host = activity;
        com.zenvevia.restore.model.ProgressUpdate it = (com.zenvevia.restore.model.ProgressUpdate) o;
        // The activity's separate progress dialog is dismissed on every update, before the null
        // check.
        if (activity.progressDialog != null) {
            host.progressDialog.dismiss();
        }
        // A null update stops here and leaves the horizontal dialog open.
        if (it == null) {
            return;
        }
        if (it.getProgressType() == com.zenvevia.restore.model.ProgressType.WORKING) {
            // The percentage is truncated to an int before it reaches the bar and the label.
            int progress = ((int) ((it.getCurrentProgress() / it.getTotal()) * 100));
            com.mikhaellopez.circularprogressbar.CircularProgressBar progressBar = horizontalProgress.progressBar;
            if (progressBar != null) {
                progressBar.setProgress(((float) progress));
            }
            android.widget.TextView percentText = horizontalProgress.percentText;
            if (percentText != null) {
                java.lang.StringBuilder append = new java.lang.StringBuilder().append("(");
                // A progress of 40 gives the label (40%).
                java.lang.String text = append.append(progress).append("%)").toString();
                percentText.setText(text);
            }
            android.widget.TextView messageText = horizontalProgress.messageText;
            if (messageText != null) {
                java.lang.String string = host.getString(backup.restore.contacts.sms.R.string.restoring_cal_events_);
                // The message receives two arguments: the current count and the total.
                java.lang.Object[] objArr = new java.lang.Object[]{it.getCurrentProgress(), ((java.lang.Number) java.lang.Long.valueOf(it.getTotal())).longValue()};
                java.lang.String format = java.lang.String.format(string, java.util.Arrays.copyOf(objArr, objArr.length));
                String updateMsg = format;
                messageText.setText(updateMsg);
            }
        } else {
            android.app.Dialog dialog = horizontalProgress.dialog;
            if (dialog != null) {
                dialog.dismiss();
            }
            // Any type other than WORKING or SUCCESS is treated as a failure.
            if (it.getProgressType() == com.zenvevia.restore.model.ProgressType.SUCCESS) {
                java.lang.String title = host.getString(backup.restore.contacts.sms.R.string.success);
                // getString inserts the file name itself; the format call that follows passes no
                // arguments.
                java.lang.String string2 = host.getString(backup.restore.contacts.sms.R.string.restored_, fileInfo.getFileName());
                java.lang.Object[] noArgs = new java.lang.Object[0];
                java.lang.String msg = java.lang.String.format(string2, java.util.Arrays.copyOf(noArgs, noArgs.length));
                app.core.BackupUtils.showMessageWithAction(host, title, msg, new app.calendar.callbacks.ReloadCalendarOnSuccessAction(host));
                MutableLiveData result = this.result;
                // A failure posts nothing to result, so its observers hear only about success.
                result.postValue(java.lang.Boolean.TRUE);
            } else {
                java.lang.String alert = host.getString(backup.restore.contacts.sms.R.string.alert);
                java.lang.String failed = host.getString(backup.restore.contacts.sms.R.string.restore_failed);
                app.core.BackupUtils.showMessage(host, alert, failed);
            }
        }
    }

    public RestoreProgressObserver(com.zenvevia.restore.ui.calendar.CalendarActivity activity, ProgressDialogHolder horizontalProgress, com.zenvevia.restore.model.FileInfo fileInfo, MutableLiveData result) {
        super();
        this.activity = activity;
        this.horizontalProgress = horizontalProgress;
        this.fileInfo = fileInfo;
        this.result = result;
    }
}
