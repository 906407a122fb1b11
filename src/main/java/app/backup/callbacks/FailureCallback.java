/*
 * Failure listener with two roles picked by kind. With 0 the target is the backup service, which
 * gets the failed-upload status, a notification refresh and its next job. Any other kind treats
 * the target as a MutableLiveData and posts null to it.
 */
package app.backup.callbacks;

import backup.restore.contacts.sms.R;

import app.backupui.BackupBaseActivity;

import app.core.AppPreferences;
import app.core.BackupUtils;

import com.zenvevia.restore.model.BackupStatus;
import com.zenvevia.restore.services2.BackupServiceBase;

import kotlin.jvm.internal.Intrinsics;

import com.google.android.gms.tasks.OnFailureListener;

public final class FailureCallback implements OnFailureListener {
    /**
     * Every value other than 0 takes the default branch, and target is cast by kind, so a
     * mismatched pair fails with ClassCastException only when a failure arrives.
     */
    public final int kind;
    public final Object target;


    public FailureCallback(
            Object target,
            int kind
    ) {
        this.target = target;
        this.kind = kind;
    }


    @Override
    public void onFailure(Exception it) {

        switch (kind) {

            case 0:

                BackupServiceBase backupServiceBase = (BackupServiceBase) this.target;
				BackupServiceBase.Companion companion = com.zenvevia.restore.services2.BackupServiceBase.COMPANION;
				Intrinsics.checkNotNullParameter(backupServiceBase, "this$0");
                BackupStatus status = com.zenvevia.restore.services2.BackupServiceBase.status;
                AppPreferences appPreferences = backupServiceBase.preferences;
                status.setCurrentStatus(BackupUtils.getLocalizedString(backupServiceBase, appPreferences != null ? appPreferences.getAppLanguage() : null, R.string.failed_uploading_to_drive));
                backupServiceBase.updateNotification();
                backupServiceBase.processNextJob();
                break;

            default:

                androidx.lifecycle.MutableLiveData filesList = (androidx.lifecycle.MutableLiveData) this.target;
				BackupBaseActivity.Companion companion2 = BackupBaseActivity.Companion;
				Intrinsics.checkNotNullParameter(filesList, "$filesList");
				// Null stands for no file list, so observers of filesList receive null as the
				// failure signal. postValue lets this run off the main thread.
				filesList.postValue(null);

                break;

        }

    }

}
