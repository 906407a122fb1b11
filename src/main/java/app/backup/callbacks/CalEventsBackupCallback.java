/*
 * Observes the Boolean result of saving a calendar-events backup to local storage and decides the
 * backup service's next step. For a DUAL action, the same file name and the holder's serialized
 * text from toGson() go on to saveCalendarBackup for a second save. For any other action, the job
 * is counted, the notification is refreshed and the queue advances.
 */
package app.backup.callbacks;

import com.zenvevia.restore.model.BackupActionType;
import com.zenvevia.restore.model.CalEventsBackupHolder;
import com.zenvevia.restore.services2.BackupServiceBase;

import kotlin.jvm.internal.Intrinsics;
import androidx.lifecycle.Observer;

public final class CalEventsBackupCallback implements Observer {
    public final BackupActionType actionType;
    public final BackupServiceBase service;
    public final String fileName;
    public final CalEventsBackupHolder holder;

    @Override
    public final void onChanged(Object obj) {
        BackupActionType actionType = this.actionType;
        BackupServiceBase service = this.service;
        String filename = this.fileName;
        CalEventsBackupHolder holder = this.holder;
        Boolean isSuccess = (Boolean)obj;
        BackupServiceBase.Companion companion = BackupServiceBase.COMPANION;
        Intrinsics.checkNotNullParameter(actionType, "$actionType");
        Intrinsics.checkNotNullParameter(service, "this$0");
        Intrinsics.checkNotNullParameter(filename, "$filename");
        Intrinsics.checkNotNullParameter(holder, "$holder");
        if(actionType == BackupActionType.DUAL) {
            // On the DUAL branch completedJobs is left unchanged; this callback only starts the
            // second save.
            service.saveCalendarBackup(filename, holder.toGson());
        }
        else {
            // Counting before processNextJob makes the next job start with this one already
            // included.
            service.completedJobs++;
            service.updateNotification();
            service.processNextJob();
        }
    }

    public CalEventsBackupCallback(BackupActionType backupActionType, BackupServiceBase service, String fileName, CalEventsBackupHolder calEventsBackupHolder) {
        this.actionType = backupActionType;
        this.service = service;
        this.fileName = fileName;
        this.holder = calEventsBackupHolder;
    }
}
