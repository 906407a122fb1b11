package app.dialogs;

import android.app.Dialog;
import android.widget.TextView;

import com.mikhaellopez.circularprogressbar.CircularProgressBar;

/**
 * The views of a restore's progress dialog (BackupUtils.createProgressHolder): the progress
 * observers set the bar, the percent and the message, and dismiss the dialog when the job ends.
 */
public final class ProgressDialogHolder {
    public Dialog dialog;
    public CircularProgressBar progressBar;
    public TextView percentText;
    public TextView messageText;
}
