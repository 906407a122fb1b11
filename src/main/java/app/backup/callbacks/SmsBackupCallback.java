/*
 * Observes the Boolean result of saving an SMS backup to local storage and moves the backup
 * service on. For a DUAL action, the file name and the holder's serialized text from toGson() go
 * to saveSmsBackup. For any other action, the job is counted and processNextJob starts the next
 * one.
 */
package app.backup.callbacks;

import com.zenvevia.restore.model.BackupActionType;
import com.zenvevia.restore.model.SmsBackupHolder;
import com.zenvevia.restore.services2.BackupServiceBase;

import kotlin.jvm.internal.Intrinsics;
import androidx.lifecycle.Observer;

public final class SmsBackupCallback implements Observer {
    public final BackupActionType actionType;
    public final BackupServiceBase service;
    public final String fileName;
    public final SmsBackupHolder holder;

    @Override
    public final void onChanged(Object obj) {
        BackupActionType actionType = this.actionType;
        BackupServiceBase service = this.service;
        String filename = this.fileName;
        SmsBackupHolder holder = this.holder;
        Boolean isSuccess = (Boolean)obj;
        BackupServiceBase.Companion companion = BackupServiceBase.COMPANION;
        Intrinsics.checkNotNullParameter(actionType, "$actionType");
        Intrinsics.checkNotNullParameter(service, "this$0");
        Intrinsics.checkNotNullParameter(filename, "$filename");
        Intrinsics.checkNotNullParameter(holder, "$holder");
        // On the DUAL branch completedJobs is left unchanged; this callback only starts the second
        // save.
        if(actionType == BackupActionType.DUAL) {
            service.saveSmsBackup(filename, holder.toGson());
        }
        else {
            // Unlike the calendar and contacts callbacks, this branch does not call
            // updateNotification before moving on, and counting first means the next job sees this
            // one as done.
            service.completedJobs++;
            service.processNextJob();
        }
    }

    public SmsBackupCallback(BackupActionType backupActionType, BackupServiceBase service, String fileName, SmsBackupHolder smsBackupHolder) {
        this.actionType = backupActionType;
        this.service = service;
        this.fileName = fileName;
        this.holder = smsBackupHolder;
    }
}
