/*
 * Observes restore progress for one file and drives a progress dialog. WORKING updates move the
 * circular bar, the percent label and the message, and keep the dialog open. Any other update
 * closes the dialog. SUCCESS then shows a message whose action runs SmsActivityReloadLambda and
 * sets the result LiveData to TRUE; every other type shows the restore_failed alert.
 */
package app.ui.sms;

import android.app.Dialog;
import android.widget.TextView;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import backup.restore.contacts.sms.R;

import app.core.BackupUtils;

import app.dialogs.ProgressDialogHolder;

import com.zenvevia.restore.model.FileInfo;
import com.zenvevia.restore.model.ProgressType;
import com.zenvevia.restore.model.ProgressUpdate;
import com.zenvevia.restore.ui.sms.SmsActivity;
import com.mikhaellopez.circularprogressbar.CircularProgressBar;

import java.util.Arrays;

public final class SmsRestoreProgressObserver  implements Observer {
    private final ProgressDialogHolder horizontalProgress;
    private final SmsActivity activity;

    private final FileInfo fileInfo;

    private final MutableLiveData result;

    public SmsRestoreProgressObserver(ProgressDialogHolder horizontalProgress, SmsActivity activity, FileInfo fileInfo, MutableLiveData result) {
        this.horizontalProgress = horizontalProgress;
        this.activity = activity;
        this.fileInfo = fileInfo;
        this.result = result;
    }

    @Override
    public void onChanged(Object o) {
        ProgressUpdate progressUpdate = (ProgressUpdate) o;
        // A null update is ignored entirely, and the dialog stays as it is.
        if (progressUpdate != null) {
            if (progressUpdate.getProgressType() == ProgressType.WORKING) {
                // The int cast drops any fraction, so a computed 49.9 shows as 49.
                int progress = (int) ((progressUpdate.getCurrentProgress() / progressUpdate.getTotal()) * 100.0d);
                CircularProgressBar progressBar = this.horizontalProgress.progressBar;
                if (progressBar != null) {
                    progressBar.setProgress(progress);
                }

                TextView percentText = this.horizontalProgress.percentText;
                if (percentText != null) {
                    // Shown as, for example, "(49%)".
                    percentText.setText("(" + progress + "%)");
                }
                TextView smsText = this.horizontalProgress.messageText;
                if (smsText != null) {
                    // The restoring_sms_ format receives the current count and the total, in that
                    // order.
                    String string = this.activity.getString(R.string.restoring_sms_);
                    String format = String.format(
                            string,
                            Arrays.copyOf(new Object[]{
                                    progressUpdate.getCurrentProgress(),
                                    progressUpdate.getTotal()
                            }, 2)
                    );
                    smsText.setText(format);
                    // Both returns leave the dialog open while work continues.
                    return;
                }
                return;
            }
            // Reached for every non-WORKING type, so the dialog is dismissed before success or
            // failure is reported.
            Dialog dialog = this.horizontalProgress.dialog;
            if (dialog != null) {
                dialog.dismiss();
            }
            if (progressUpdate.getProgressType() == ProgressType.SUCCESS) {
                String string = this.activity.getString(R.string.success);
                String string2 = this.activity.getString(R.string.restored_revert);
                String format = String.format(string2, Arrays.copyOf(new Object[]{this.fileInfo.getFileName()}, 1));
                BackupUtils.showMessageWithAction(this.activity, string, format, new SmsActivityReloadLambda(this.activity));
                // Only success sets the result.
                this.result.setValue(Boolean.TRUE);
                return;
            }
            // Any type other than WORKING or SUCCESS ends here, and result is left unset, so its
            // observers get no value on failure.
            String string3 = this.activity.getString(R.string.alert);
            String string4 = this.activity.getString(R.string.restore_failed);
            BackupUtils.showMessage(this.activity, string3, string4);
        }
    }
}
