package app.backup.callbacks;

import com.zenvevia.restore.model.BackupActionType;
import com.zenvevia.restore.model.SmsBackupHolder;
import com.zenvevia.restore.services2.BackupServiceBase;

import h2.z_2;

/**
 * Runs after the local SMS save. The Boolean it receives is not read, so the next step runs
 * whatever the save reported.
 */
public final class SmsBackupCallback implements androidx.lifecycle.u_2 {
    public final BackupActionType actionType;
    public final BackupServiceBase service;
    public final String fileName;
    public final SmsBackupHolder holder;

    @Override
    public final void h(Object obj) {
        BackupActionType actionType = this.actionType;
        BackupServiceBase service = this.service;
        String filename = this.fileName;
        SmsBackupHolder holder = this.holder;
        Boolean isSuccess = (Boolean)obj;
        BackupServiceBase.Companion companion = BackupServiceBase.COMPANION;
        z_2.k(actionType, "$actionType");
        z_2.k(service, "this$0");
        z_2.k(filename, "$filename");
        z_2.k(holder, "$holder");
        if(actionType == BackupActionType.DUAL) {
            // DUAL continues with the same JSON through saveSmsBackup.
            service.saveSmsBackup(filename, holder.toGson());
        }
        else {
            // There is no notification refresh here. The count is raised and the next job starts
            // directly.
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
