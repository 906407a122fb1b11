/*
 * Observer for two flows chosen by kind: kind 0 handles the result of saving a call-log backup
 * locally and, for a DUAL action, passes the same data to DriveRepository.saveFile; any other kind
 * shows call-log restore progress in a RestoreActivity. The four Object fields are cast per
 * branch. For 0, owner is the BackupActionType, target the service, data the file name and holder
 * the CallLogBackupHolder. Otherwise owner is the activity, target the ProgressDialogHolder, data
 * the FileInfo and holder a MutableLiveData posted true on success. The service's completedJobs
 * counter and processNextJob tie the backup branch back into the job queue.
 */
package app.backup.callbacks;

import android.app.Dialog;
import android.widget.TextView;

import backup.restore.contacts.sms.R;

import app.backup.repo.DriveRepository;
import app.core.AppPreferences;
import app.core.BackupUtils;
import app.dialogs.ProgressDialogHolder;
import app.listeners.RestoreActivityJob;

import com.zenvevia.restore.model.BackupActionType;
import com.zenvevia.restore.model.BackupStatus;
import com.zenvevia.restore.model.CallLogBackupHolder;
import com.zenvevia.restore.model.FileInfo;
import com.zenvevia.restore.model.GoogleDriveFileHolder;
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
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;

public final class ProgressResultCallback implements Observer {
    /**
     * 0 selects the backup branch; every other value selects the restore-progress branch.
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
                BackupActionType actionType = (BackupActionType)this.owner;
                BackupServiceBase service = (BackupServiceBase)this.target;
                String filename = (String)this.data;
                CallLogBackupHolder holder = (CallLogBackupHolder)this.holder;
                Boolean isSuccess = (Boolean)obj;
                BackupServiceBase.Companion companion = BackupServiceBase.COMPANION;
                Intrinsics.checkNotNullParameter(actionType, "$actionType");
                Intrinsics.checkNotNullParameter(service, "this$0");
                Intrinsics.checkNotNullParameter(filename, "$filename");
                Intrinsics.checkNotNullParameter(holder, "$holder");
                // DUAL means the local copy is done and the same serialized holder must also reach
                // the Drive repository; this callback starts that upload itself rather than
                // through a service save method.
                if(actionType == BackupActionType.DUAL) {
                    String gson = holder.toGson();
                    // Progress is reset to 0 and the status text is localized with the app
                    // language, null when preferences are missing, before updateNotification shows
                    // it.
                    BackupServiceBase.status.setCurrentProgress(0);
                    BackupStatus backupStatus = BackupServiceBase.status;
                    AppPreferences preferences = service.preferences;
                    backupStatus.setCurrentStatus(BackupUtils.getLocalizedString(service, preferences == null ? null : preferences.getAppLanguage(), R.string.saving_call_logs_backup_to_gdrive));
                    service.updateNotification();
                    DriveRepository driveRepo = service.driveRepository;
                    // Records whether listeners were attached; without them nothing else would
                    // advance the queue, so the fallback below calls processNextJob.
                    boolean attached = false;
                    if(driveRepo != null) {
                        BackupServiceBase backupServiceBase = service;
                        AppPreferences drivePreferences = backupServiceBase.preferences;
                        String driveFolderId = drivePreferences == null ? null : drivePreferences.getDriveFolderId();
                        // The folder id is null when preferences are missing. If the repository or
                        // the upload result is null, no callback is attached, so the next job is
                        // started below without counting this one, as after a failed upload.
                        Task<GoogleDriveFileHolder> result = driveRepo.saveFile(filename, gson, driveFolderId);
                        if(result != null) {
                            Task task = (Task)result;
                            // Both listeners run on the main thread: the success listener through
                            // the explicit executor, the failure listener through the Task
                            // default.
                            task.addOnSuccessListener(TaskExecutors.MAIN_THREAD, new DriveFileSuccessCallback(backupServiceBase));
                            task.addOnFailureListener(new DriveUploadFailureCallback(service));
                            attached = true;
                        }
                    }
                    if(!attached) {
                        service.processNextJob();
                    }
                }
                else {
                    // Non-DUAL actions finish here; counting before processNextJob includes this
                    // job when the next one starts.
                    service.completedJobs++;
                    service.updateNotification();
                    service.processNextJob();
                }
                return;
            }
            default: {
                RestoreActivity activity = (RestoreActivity)this.owner;
                ProgressDialogHolder horizonalProgress = (ProgressDialogHolder)this.target;
                FileInfo fileInfo = (FileInfo)this.data;
                MutableLiveData result = (MutableLiveData)this.holder;
                ProgressUpdate progressUpdate = (ProgressUpdate)obj;
                RestoreActivity.RestoreCompanion restoreCompanion = RestoreActivity.companion3;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                Intrinsics.checkNotNullParameter(horizonalProgress, "$horizonalProgress");
                Intrinsics.checkNotNullParameter(fileInfo, "$fileInfo");
                Intrinsics.checkNotNullParameter(result, "$result");
                // The activity's progress dialog is dismissed on every update, null included,
                // because this runs before the null check.
                AlertDialog progressDialog = activity.progressDialog;
                if(progressDialog != null) {
                    progressDialog.dismiss();
                }
                if(progressUpdate == null) {
                    return;
                }
                // WORKING keeps the dialog open and refreshes the bar, the percent label and the
                // message; any other type closes the dialog and ends the restore.
                if(progressUpdate.getProgressType() == ProgressType.WORKING) {
                    int prog = (int)(((progressUpdate.getCurrentProgress()) / progressUpdate.getTotal()) * 100);
                    CircularProgressBar circularProgressBar = horizonalProgress.progressBar;
                    if(circularProgressBar != null) {
                        circularProgressBar.setProgress(prog);
                    }
                    TextView progText = horizonalProgress.percentText;
                    if(progText != null) {
                        progText.setText("(" + prog + "%)");
                    }
                    TextView tv = horizonalProgress.messageText;
                    if(tv != null) {
                        String format = activity.getString(R.string.restoring_call_logs_);
                        Intrinsics.checkNotNullExpressionValue(format, "getString(R.string.restoring_call_logs_)");
                        // The format receives the current progress first and the total second, in
                        // that order.
                        String progressText = String.format(format, Arrays.copyOf(new Object[]{
                            progressUpdate.getCurrentProgress(), progressUpdate.getTotal()}, 2));
                        Intrinsics.checkNotNullExpressionValue(progressText, "format(format, *args)");
                        tv.setText(progressText);
                    }
                }
                else {
                    Dialog dialog = horizonalProgress.dialog;
                    if(dialog != null) {
                        dialog.dismiss();
                    }
                    // Only SUCCESS posts true to result and offers RestoreActivityJob as the
                    // follow-up action; other types show restore_failed and post nothing to
                    // result.
                    if(progressUpdate.getProgressType() == ProgressType.SUCCESS) {
                        String dialogTitle = activity.getString(R.string.success);
                        Intrinsics.checkNotNullExpressionValue(dialogTitle, "getString(R.string.success)");
                        String sb = activity.getString(R.string.restored_, fileInfo.getFileName());
                        Intrinsics.checkNotNullExpressionValue(sb, "getString(R.string.restored_, fileInfo.fileName)");
                        BackupUtils.showMessageWithAction(activity, dialogTitle, sb, new RestoreActivityJob(activity));
                        result.postValue(true);
                    }
                    else {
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
     * The constructor stores its arguments as given; their types must match the kind, or onChanged
     * throws a ClassCastException.
     */
    public ProgressResultCallback(Object owner, Object target, Object data, Object holder, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.target = target;
        this.data = data;
        this.holder = holder;
    }
}
