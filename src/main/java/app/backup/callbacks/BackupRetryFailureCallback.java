/*
 * Handles a failed Play Services task for the backup service. It writes the localized
 * failed_uploading_to_drive message into the shared static status, refreshes the notification and
 * moves on to the next job without counting this one as completed.
 */
package app.backup.callbacks;

import backup.restore.contacts.sms.R;

import app.core.AppPreferences;
import app.core.BackupUtils;

import com.zenvevia.restore.model.BackupStatus;
import com.zenvevia.restore.services2.BackupServiceBase;

import kotlin.jvm.internal.Intrinsics;

import com.google.android.gms.tasks.OnFailureListener;

public final class BackupRetryFailureCallback implements OnFailureListener {
    public final BackupServiceBase service;


    public BackupRetryFailureCallback(BackupServiceBase service) {
        this.service = service;
    }


    /**
     * A null service throws before anything changes. The exception itself is never inspected, so
     * every failure gets the same message.
     */
    @Override
    public void onFailure(Exception it) {
        BackupServiceBase this$0 = this.service;
        BackupServiceBase.Companion companion = com.zenvevia.restore.services2.BackupServiceBase.COMPANION;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        BackupStatus status = com.zenvevia.restore.services2.BackupServiceBase.status;
        AppPreferences appPreferences = this$0.preferences;
        status.setCurrentStatus(BackupUtils.getLocalizedString(this$0, appPreferences != null ? appPreferences.getAppLanguage() : null, R.string.failed_uploading_to_drive));
        this$0.updateNotification();
        this$0.processNextJob();
    }

}
