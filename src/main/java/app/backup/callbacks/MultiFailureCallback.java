/*
 * Failure listener with three roles picked by kind. 0 updates the backup service's status and
 * moves to the next job, and 1 only logs the exception message under the activity's tag. Any other
 * value posts FALSE to a result LiveData.
 */
package app.backup.callbacks;

import android.util.Log;

import backup.restore.contacts.sms.R;

import app.backupui.BackupBaseActivity;

import app.core.AppPreferences;
import app.core.BackupUtils;

import com.zenvevia.restore.model.BackupStatus;
import com.zenvevia.restore.services2.BackupServiceBase;

import kotlin.jvm.internal.Intrinsics;

import com.google.android.gms.tasks.OnFailureListener;


public final class MultiFailureCallback implements OnFailureListener {
    /**
     * Values above 1, and negative values, all take the default branch.
     */
    public final int kind;
    public final Object target;


    public MultiFailureCallback(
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
                // As in the other service failure listeners, the failed job is not counted in
                // completedJobs before processing continues.
                backupServiceBase.processNextJob();
                break;

            case 1:

                BackupBaseActivity backupBaseActivity = (BackupBaseActivity) this.target;
				BackupBaseActivity.Companion companion2 = BackupBaseActivity.Companion;
				Intrinsics.checkNotNullParameter(backupBaseActivity, "this$0");
				// Logging is the only effect here; no LiveData or field on the activity changes.
				Log.d(backupBaseActivity.tag, new StringBuilder("onFailure: ").append(it.getMessage()).toString());
				break;

            default:

				androidx.lifecycle.MutableLiveData result = (androidx.lifecycle.MutableLiveData) this.target;
				BackupBaseActivity.Companion companion3 = BackupBaseActivity.Companion;
				Intrinsics.checkNotNullParameter(result, "$result");
				// FALSE here mirrors the TRUE that ResultCallback and SuccessCallback post in
				// their default branch.
				result.postValue(Boolean.FALSE);

                break;

        }

    }

}
