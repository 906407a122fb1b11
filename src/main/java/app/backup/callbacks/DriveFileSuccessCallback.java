/*
 * On a successful task, counts one more completed job on the backup service and starts the next
 * one; the task's result value is ignored.
 */
package app.backup.callbacks;

import com.zenvevia.restore.services2.BackupServiceBase;

import kotlin.jvm.internal.Intrinsics;

import com.google.android.gms.tasks.OnSuccessListener;

public final class DriveFileSuccessCallback implements OnSuccessListener {
    public final BackupServiceBase service;


    public DriveFileSuccessCallback(BackupServiceBase service) {
        this.service = service;
    }


    @Override
    public void onSuccess(Object obj) {
        BackupServiceBase this$0 = this.service;
		BackupServiceBase.Companion companion = com.zenvevia.restore.services2.BackupServiceBase.COMPANION;
		Intrinsics.checkNotNullParameter(this$0, "this$0");
        // The count is raised before processNextJob, so the next step already sees this job as
        // done.
        this$0.completedJobs++;
        this$0.processNextJob();
    }

}
