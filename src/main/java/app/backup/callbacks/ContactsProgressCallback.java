/*
 * Observer shared by two separate flows and chosen by kind: kind 0 handles the result of saving a
 * contacts backup locally, and any other kind shows restore progress in a RestoreActivity. The
 * four Object fields are cast per branch, so the constructor arguments must match the kind. For 0,
 * owner is the BackupActionType, target the service, data the file name and holder the
 * ContactsBackupHolder. Otherwise owner is the activity, target the ProgressDialogHolder, data the
 * FileInfo and holder a MutableLiveData that receives true on success.
 */
package app.backup.callbacks;

import android.app.Dialog;
import android.widget.TextView;

import backup.restore.contacts.sms.R;

import app.core.BackupUtils;
import app.dialogs.ProgressDialogHolder;
import app.listeners.RestoreStartAction2;

import com.zenvevia.restore.model.BackupActionType;
import com.zenvevia.restore.model.ContactsBackupHolder;
import com.zenvevia.restore.model.FileInfo;
import com.zenvevia.restore.model.ProgressType;
import com.zenvevia.restore.model.ProgressUpdate;
import com.zenvevia.restore.services2.BackupServiceBase;
import com.zenvevia.restore.ui.RestoreActivity;
import com.mikhaellopez.circularprogressbar.CircularProgressBar;

import kotlin.jvm.internal.Intrinsics;

import java.util.Arrays;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.appcompat.app.AlertDialog;

public final class ContactsProgressCallback implements Observer {
    /**
     * 0 selects the backup-save branch; every other value selects the restore-progress branch.
     */
    public final int kind;
    public final Object target;
    public final Object data;
    public final Object holder;
    public final Object owner;

    @Override
    public final void onChanged(Object obj) {
        // kind selects which of the callbacks this instance performs
        switch (this.kind) {
            case 0: {
                BackupActionType actionType = (BackupActionType) this.owner;
                BackupServiceBase service = (BackupServiceBase) this.target;
                String filename = (String) this.data;
                ContactsBackupHolder holder = (ContactsBackupHolder) this.holder;
                Boolean isSuccess = (Boolean) obj;
                BackupServiceBase.Companion companion = BackupServiceBase.COMPANION;
                Intrinsics.checkNotNullParameter(actionType, "$actionType");
                Intrinsics.checkNotNullParameter(service, "this$0");
                Intrinsics.checkNotNullParameter(filename, "$filename");
                Intrinsics.checkNotNullParameter(holder, "$holder");
                // DUAL means the local save was only the first half: saveContactsBackup gets the
                // same file name and the serialized holder, and the job is not counted on this
                // branch.
                if (actionType == BackupActionType.DUAL) {
                    service.saveContactsBackup(filename, holder.toGson());
                } else {
                    // Counting before processNextJob means the next job starts with this one
                    // already included.
                    service.completedJobs++;
                    service.updateNotification();
                    service.processNextJob();
                }
                return;
            }
            default: {
                RestoreActivity activity = (RestoreActivity) this.owner;
                ProgressDialogHolder horizonalProgress = (ProgressDialogHolder) this.target;
                FileInfo fileInfo = (FileInfo) this.data;
                MutableLiveData result = (MutableLiveData) this.holder;
                ProgressUpdate progressUpdate = (ProgressUpdate) obj;
                RestoreActivity.RestoreCompanion restoreCompanion = RestoreActivity.companion3;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                Intrinsics.checkNotNullParameter(horizonalProgress, "$horizonalProgress");
                Intrinsics.checkNotNullParameter(fileInfo, "$fileInfo");
                Intrinsics.checkNotNullParameter(result, "$result");
                // The activity's general progress dialog is dismissed on every update, including a
                // null one, because this runs before the null check.
                AlertDialog progressDialog = activity.progressDialog;
                if (progressDialog != null) {
                    progressDialog.dismiss();
                }
                // A null update does nothing more; the observer stays registered for later values.
                if (progressUpdate == null) {
                    return;
                }
                // A WORKING update refreshes the bar, the percent label and the message, and
                // leaves the ProgressDialogHolder dialog open; any other type closes it and ends
                // the restore.
                if (progressUpdate.getProgressType() == ProgressType.WORKING) {
                    int prog = (int) ((progressUpdate.getCurrentProgress() / progressUpdate.getTotal()) * 100);
                    CircularProgressBar circularProgressBar = horizonalProgress.progressBar;
                    if (circularProgressBar != null) {
                        circularProgressBar.setProgress(prog);
                    }
                    TextView progText = horizonalProgress.percentText;
                    if (progText != null) {
                        progText.setText("(" + prog + "%)");
                    }
                    TextView tv = horizonalProgress.messageText;
                    if (tv != null) {
                        String format = activity.getString(R.string.restoring_cal_events_);
                        Intrinsics.checkNotNullExpressionValue(format, "getString(R.string.restoring_cal_events_)");
                        // The format string receives the current progress first and the total
                        // second, in that order.
                        String restoring_subtext_ = String.format(format, Arrays.copyOf(new Object[]{progressUpdate.getCurrentProgress(), progressUpdate.getTotal()}, 2));
                        Intrinsics.checkNotNullExpressionValue(restoring_subtext_, "format(format, *args)");
                        tv.setText(restoring_subtext_);
                    }
                } else {
                    Dialog dialog = horizonalProgress.dialog;
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                    // Only SUCCESS posts true to result and offers RestoreStartAction2 as the
                    // dialog's action; any other type shows restore_failed and posts nothing, so
                    // observers of result get no value for a failure.
                    if (progressUpdate.getProgressType() == ProgressType.SUCCESS) {
                        String dialogTitle = activity.getString(R.string.success);
                        Intrinsics.checkNotNullExpressionValue(dialogTitle, "getString(R.string.success)");
                        String sb = activity.getString(R.string.restored_, fileInfo.getFileName());
                        Intrinsics.checkNotNullExpressionValue(sb, "getString(R.string.restored_, fileInfo.fileName)");
                        BackupUtils.showMessageWithAction(activity, dialogTitle, sb, new RestoreStartAction2(activity));
                        result.postValue(true);
                    } else {
                        String dialogTitle = activity.getString(R.string.alert);
                        Intrinsics.checkNotNullExpressionValue(dialogTitle, "getString(R.string.alert)");
                        String str = activity.getString(R.string.restore_failed);
                        Intrinsics.checkNotNullExpressionValue(str, "getString(R.string.restore_failed)");
                        BackupUtils.showMessage(activity, dialogTitle, str);
                    }
                }
                return;
            }
        }
    }

    /**
     * The constructor stores its arguments as given; nothing checks that their types suit the
     * kind, so a mismatch surfaces as a ClassCastException when onChanged runs.
     */
    public ContactsProgressCallback(Object owner, Object target, Object data, Object holder, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.target = target;
        this.data = data;
        this.holder = holder;
    }
}
